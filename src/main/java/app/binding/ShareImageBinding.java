/*
 * Binds the share-result layout to an ad container, a close button, the result image, a services
 * list and two plain View children. Unlike the other bindings here, the root is kept as a plain
 * View with no cast, so bind accepts whatever root class the layout has. Missing children still
 * fail, with the first absent id named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import ixvelio.app.remove.R;

/**
 * View binding of layout activity_share_image_to_snap_edit.
 */
public final class ShareImageBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot gives callers no layout-specific methods, and changing the root
   * class in the layout does not break bind.
   */
  public final View rootView;

  public final FrameLayout adView;

  public final ImageView btnClose;

  public final ShapeableImageView imgResult;

  public final EpoxyRecyclerView rvServices;

  /**
   * statusBar and viewDivider are bound only as View; callers needing more than the base class
   * must cast.
   */
  public final View statusBar;

  public final View viewDivider;

  public ShareImageBinding(View rootView, FrameLayout adView, ImageView btnClose, ShapeableImageView imgResult, EpoxyRecyclerView rvServices, View statusBar, View viewDivider) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnClose = btnClose;
    this.imgResult = imgResult;
    this.rvServices = rvServices;
    this.statusBar = statusBar;
    this.viewDivider = viewDivider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ShareImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and adds the root afterwards when asked, so attachToParent true
   * requires a non-null parent.
   */
  public static ShareImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_image_to_snap_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareImageBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from adView to viewDivider; with imgResult and status_bar both missing, the
    // message names imgResult.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgResult;
      ShapeableImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.rvServices;
      EpoxyRecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is passed unchanged, with no cast, so this line cannot throw ClassCastException.
      return new ShareImageBinding(rootView, adView, btnClose, imgResult, rvServices, statusBar, viewDivider);
    }
    // Runs only after a break, turning the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
