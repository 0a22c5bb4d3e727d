/*
 * Binds the remove-background editor's views in a FrameLayout root: a blurred background, a
 * transparent background, the original image and the brush image view. Both inflate overloads
 * create the layout detached, attach it only on request and pass the root to bind, which requires
 * all four ids in that order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.removebg.customview.BrushImageView;

/**
 * View binding of layout remove_background_editor_view.
 */
public final class RemoveBackgroundEditorViewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it.
   */
  public final FrameLayout rootView;

  public final ImageView blurBackground;

  public final ImageView transparentBackground;

  public final ImageView imgOriginal;

  public final BrushImageView brushImageView;

  public RemoveBackgroundEditorViewBinding(FrameLayout rootView, ImageView blurBackground, ImageView transparentBackground, ImageView imgOriginal, BrushImageView brushImageView) {
    this.rootView = rootView;
    this.blurBackground = blurBackground;
    this.transparentBackground = transparentBackground;
    this.imgOriginal = imgOriginal;
    this.brushImageView = brushImageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML layout_* attributes of the root are dropped.
   */
  public static RemoveBackgroundEditorViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RemoveBackgroundEditorViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remove_background_editor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView. Passing a view without these children, such as the wrong
   * layout, therefore throws on blur_background first.
   */
  public static RemoveBackgroundEditorViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blur_background;
      ImageView blurBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurBackground == null) {
        break missingId;
      }

      id = R.id.transparent_background;
      ImageView transparentBackground = ViewBindings.findChildViewById(rootView, id);
      if (transparentBackground == null) {
        break missingId;
      }

      id = R.id.img_original;
      ImageView imgOriginal = ViewBindings.findChildViewById(rootView, id);
      if (imgOriginal == null) {
        break missingId;
      }

      id = R.id.brush_image_view;
      BrushImageView brushImageView = ViewBindings.findChildViewById(rootView, id);
      if (brushImageView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four views are found. A root of another type
      // throws ClassCastException rather than the missing-view error.
      return new RemoveBackgroundEditorViewBinding((FrameLayout) rootView, blurBackground, transparentBackground, imgOriginal, brushImageView);
    }
    // getResourceName turns the saved id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
