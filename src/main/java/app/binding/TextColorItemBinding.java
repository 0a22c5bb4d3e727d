package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout editor_text_color_item_view.
 */
public final class TextColorItemBinding implements ViewBinding {
  public final View rootView;

  public final ImageView imageView;

  public final View selectedBg1;

  public final View selectedBg2;

  public TextColorItemBinding(View rootView, ImageView imageView, View selectedBg1, View selectedBg2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectedBg1 = selectedBg1;
    this.selectedBg2 = selectedBg2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TextColorItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selected_bg1;
      View selectedBg1 = ViewBindings.findChildViewById(rootView, id);
      if (selectedBg1 == null) {
        break missingId;
      }

      id = R.id.selected_bg2;
      View selectedBg2 = ViewBindings.findChildViewById(rootView, id);
      if (selectedBg2 == null) {
        break missingId;
      }

      return new TextColorItemBinding(rootView, imageView, selectedBg1, selectedBg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
