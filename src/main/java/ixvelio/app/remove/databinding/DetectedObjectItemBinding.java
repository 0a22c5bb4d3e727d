package ixvelio.app.remove.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of layout detected_object_item (one detected object in the Auto AI list); the
 * adapter looks the views up itself and hands them to this constructor.
 */
public final class DetectedObjectItemBinding implements ViewBinding {
  public final LinearLayout root;

  public final View border;

  public final ShapeableImageView img;

  public final View removedOverlay;

  public final FrameLayout rootItem;

  public final View selectedOverlay;

  public final TextView title;

  public DetectedObjectItemBinding(LinearLayout root, View border, ShapeableImageView img, View removedOverlay, FrameLayout rootItem, View selectedOverlay, TextView title) {
    this.root = root;
    this.border = border;
    this.img = img;
    this.removedOverlay = removedOverlay;
    this.rootItem = rootItem;
    this.selectedOverlay = selectedOverlay;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
