/*
 * Binds the background-editing screen, whose root is a ConstraintLayout. Both inflate overloads
 * inflate the layout detached and pass its root to bind; the one-argument overload inflates with
 * no parent. bind looks up twelve views in a fixed order and either builds the binding or throws
 * naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SaveButton;
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView;

/**
 * View binding of layout fragment_edit_background.
 */
public final class FragmentEditBackgroundBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to it.
   */
  public final ConstraintLayout rootView;

  public final ImageView back;

  public final SaveButton save;

  public final EpoxyRecyclerView rvBackground;

  public final Slider slider;

  public final ImageView preview;

  public final ImageView undo;

  public final ImageView redo;

  public final EditBackgroundView vSnapPad;

  public final ConstraintLayout magicCutBanner;

  /**
   * Stored as a plain View, so the layout may use any view type under block_view.
   */
  public final View blockView;

  /** One tab per background group (colours, photos). */
  public final TabLayout tabLayout;

  /** Names what the slider sets: opacity for a colour, blur for a photo. */
  public final TextView label;

  /**
   * Stores the views as given, without checks; bind is the path that verifies they exist.
   */
  public FragmentEditBackgroundBinding(ConstraintLayout rootView, ImageView back, SaveButton save, EpoxyRecyclerView rvBackground, Slider slider, ImageView preview, ImageView undo, ImageView redo, EditBackgroundView vSnapPad, ConstraintLayout magicCutBanner, View blockView, TabLayout tabLayout, TextView label) {
    this.rootView = rootView;
    this.back = back;
    this.save = save;
    this.rvBackground = rvBackground;
    this.slider = slider;
    this.preview = preview;
    this.undo = undo;
    this.redo = redo;
    this.vSnapPad = vSnapPad;
    this.magicCutBanner = magicCutBanner;
    this.blockView = blockView;
    this.tabLayout = tabLayout;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, so the root's layout_*
   * attributes from the XML are ignored.
   */
  public static FragmentEditBackgroundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false still lets a non-null parent supply layout params. The root
   * is then added by addView only when attachToParent is true, and a null parent with
   * attachToParent true fails at addView.
   */
  public static FragmentEditBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditBackgroundBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in declaration order. The first null ends the block, so later ids are
      // not looked up.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.save;
      SaveButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.rv_background;
      EpoxyRecyclerView rvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvBackground == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.redo;
      ImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.v_snap_pad;
      EditBackgroundView vSnapPad = ViewBindings.findChildViewById(rootView, id);
      if (vSnapPad == null) {
        break missingId;
      }

      id = R.id.magic_cut_banner;
      ConstraintLayout magicCutBanner = ViewBindings.findChildViewById(rootView, id);
      if (magicCutBanner == null) {
        break missingId;
      }

      id = R.id.block_view;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast comes after all twelve lookups, so a root that is not a ConstraintLayout passes
      // every id check and only then throws ClassCastException.
      return new FragmentEditBackgroundBinding((ConstraintLayout) rootView, back, save, rvBackground, slider, preview, undo, redo, vSnapPad, magicCutBanner, blockView, tabLayout, label);
    }
    // Example: if the layout lacks tab_layout, id holds R.id.tab_layout here. The exception text
    // then ends with that id in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
