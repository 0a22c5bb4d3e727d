/*
 * Binds the snap_edit_pad_view layout to typed fields: two image views and a SnapDrawingView.
 * inflate builds the layout unattached, adds it to the parent when asked, and passes the root to
 * bind. bind looks up img_main, img_original and v_ixve_lio in that order and throws naming the
 * first one missing. The root must be a FrameLayout for the cast in bind to succeed.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapDrawingView;

/**
 * View binding of layout snap_edit_pad_view.
 */
public final class IxveLioPadViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView imgMain;

  public final ImageView imgOriginal;

  /**
   * Typed as SnapDrawingView, so the view with id v_ixve_lio must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  public final SnapDrawingView vIxveLio;

  public IxveLioPadViewBinding(FrameLayout rootView, ImageView imgMain, ImageView imgOriginal, SnapDrawingView vIxveLio) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.imgOriginal = imgOriginal;
    this.vIxveLio = vIxveLio;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static IxveLioPadViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IxveLioPadViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching on the next lines means the view handed to bind is the
    // layout's own FrameLayout, which bind then casts.
    View root = inflater.inflate(R.layout.snap_edit_pad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IxveLioPadViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.img_original;
      ImageView imgOriginal = ViewBindings.findChildViewById(rootView, id);
      if (imgOriginal == null) {
        break missingId;
      }

      id = R.id.v_ixve_lio;
      SnapDrawingView vIxveLio = ViewBindings.findChildViewById(rootView, id);
      if (vIxveLio == null) {
        break missingId;
      }

      return new IxveLioPadViewBinding((FrameLayout) rootView, imgMain, imgOriginal, vIxveLio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
