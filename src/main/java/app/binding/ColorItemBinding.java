/*
 * Binds a color swatch item that is inflated directly into a caller's parent, and returns
 * references to its image and its two selection backgrounds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorItemBinding implements ViewBinding {
  public final View rootView;

  public final ShapeableImageView imageView;

  public final View selectedBg1;

  public final View selectedBg2;

  public ColorItemBinding(View rootView, ShapeableImageView imageView,
      View selectedBg1, View selectedBg2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectedBg1 = selectedBg1;
    this.selectedBg2 = selectedBg2;
  }

  /**
   * A null parent throws NullPointerException before anything is inflated, because the inflated
   * views would have nowhere to be added.
   */
  public static ColorItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added straight into the parent, which serves as the root
    inflater.inflate(R.layout.snap_edit_color_item_view, parent);
    int id;
    // Lookups search the whole parent, so if it already holds views with these IDs from earlier
    // items, the first match found is bound. A missing ID breaks out of the block with id still
    // naming it.
    missingId: {
      id = R.id.image_view;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(parent, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selected_bg1;
      View selectedBg1 = ViewBindings.findChildViewById(parent, id);
      if (selectedBg1 == null) {
        break missingId;
      }

      id = R.id.selected_bg2;
      View selectedBg2 = ViewBindings.findChildViewById(parent, id);
      if (selectedBg2 == null) {
        break missingId;
      }

      return new ColorItemBinding(parent, imageView, selectedBg1, selectedBg2);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
