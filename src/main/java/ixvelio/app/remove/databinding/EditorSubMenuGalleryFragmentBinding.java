/*
 * Gives typed access to the views of the editor_sub_menu_gallery_fragment layout: a permission
 * block with a settings text, and two Epoxy recycler views. inflate builds the tree unattached,
 * adds it to the parent when asked, then hands the root to bind. bind resolves the four children
 * by id and returns the full binding, or throws with the name of the first id it could not find.
 * The root is cast to ConstraintLayout.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/**
 * View binding of layout editor_sub_menu_gallery_fragment.
 */
public final class EditorSubMenuGalleryFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Container bound to id ll_permission; the binding never changes its visibility, so showing or
   * hiding it is up to the holder of the binding.
   */
  public final LinearLayout llPermission;

  /**
   * Shares the field name vGoSetting with DialogPermissionBinding, but here it is a TextView bound
   * to id v_go_setting, not a LinearLayout.
   */
  public final TextView vGoSetting;

  public final EpoxyRecyclerView rcvCategory;

  public final EpoxyRecyclerView rcvList;

  public EditorSubMenuGalleryFragmentBinding(ConstraintLayout rootView, LinearLayout llPermission, TextView vGoSetting, EpoxyRecyclerView rcvCategory, EpoxyRecyclerView rcvList) {
    this.rootView = rootView;
    this.llPermission = llPermission;
    this.vGoSetting = vGoSetting;
    this.rcvCategory = rcvCategory;
    this.rcvList = rcvList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached and no parent supplies layout
   * params.
   */
  public static EditorSubMenuGalleryFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditorSubMenuGalleryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editor_sub_menu_gallery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names are camelCase forms of the snake_case ids looked up below; for example,
   * rcv_category fills rcvCategory and rcv_list fills rcvList.
   */
  public static EditorSubMenuGalleryFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_permission;
      LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.v_go_setting;
      TextView vGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (vGoSetting == null) {
        break missingId;
      }

      id = R.id.rcv_category;
      EpoxyRecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      EpoxyRecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      return new EditorSubMenuGalleryFragmentBinding((ConstraintLayout) rootView, llPermission, vGoSetting, rcvCategory, rcvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
