/*
 * Inflates or wraps the activity_passport_maker_editor layout and keeps its eleven required views,
 * four of them also under a second field name. inflate creates the root detached, attaches it only
 * on request and hands it to bind. bind looks up the eleven ids in order and returns a binding
 * only when all of them exist; the first missing id is reported by name in a NullPointerException.
 * The constructor fills recyclerView, tvDocumentType, tvSize and imBackdrop from rcvMenu, tvTitle,
 * tvInfo and backdropView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import ixvelio.app.remove.R;

/**
 * View binding of layout activity_passport_maker_editor.
 */
public final class NorviTraEditorBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backdropView;

  public final LinearLayout btnSave;

  public final TextView guide;

  public final ImageView imCloth;

  public final ImageView imageView;

  public final ImageView ivClose;

  public final CardView previewContainer;

  public final EpoxyRecyclerView rcvMenu;

  public final TabLayout tabLayout;

  public final TextView tvInfo;

  public final TextView tvTitle;

  /**
   * Same view as rcvMenu.
   */
  public final EpoxyRecyclerView recyclerView;

  /**
   * Same view as tvTitle.
   */
  public final TextView tvDocumentType;

  /**
   * Same view as tvInfo.
   */
  public final TextView tvSize;

  /**
   * Same view as backdropView.
   */
  public final ImageView imBackdrop;

  /**
   * The alias fields have no parameters of their own; each is copied from one of the eleven
   * arguments, so both names of a pair always refer to the same view.
   */
  public NorviTraEditorBinding(ConstraintLayout rootView, ImageView backdropView, LinearLayout btnSave, TextView guide, ImageView imCloth, ImageView imageView, ImageView ivClose, CardView previewContainer, EpoxyRecyclerView rcvMenu, TabLayout tabLayout, TextView tvInfo, TextView tvTitle) {
    this.rootView = rootView;
    this.backdropView = backdropView;
    this.btnSave = btnSave;
    this.guide = guide;
    this.imCloth = imCloth;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.previewContainer = previewContainer;
    this.rcvMenu = rcvMenu;
    this.tabLayout = tabLayout;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    // These are set from the same parameters as the primary fields; changing one assignment here
    // without its pair would make the two names point at different views.
    this.recyclerView = rcvMenu;
    this.tvDocumentType = tvTitle;
    this.tvSize = tvInfo;
    this.imBackdrop = backdropView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NorviTraEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NorviTraEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root, and a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_passport_maker_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the result casts it.
   */
  public static NorviTraEditorBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup, so a break leaves the failing id in id; lookups run in
      // field order, from backdrop_view to tv_title.
      id = R.id.backdrop_view;
      ImageView backdropView = ViewBindings.findChildViewById(rootView, id);
      if (backdropView == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.guide;
      TextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.im_cloth;
      ImageView imCloth = ViewBindings.findChildViewById(rootView, id);
      if (imCloth == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.preview_container;
      CardView previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.rcv_menu;
      EpoxyRecyclerView rcvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rcvMenu == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // tv_info and tv_title each back both their own field and an alias, tvSize and
      // tvDocumentType.
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every one of the eleven lookups found its view.
      return new NorviTraEditorBinding((ConstraintLayout) rootView, backdropView, btnSave, guide, imCloth, imageView, ivClose, previewContainer, rcvMenu, tabLayout, tvInfo, tvTitle);
    }
    // Resources.getResourceName gives the full name of the id for the message; if the id has no
    // resource name, it throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
