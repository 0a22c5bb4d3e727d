package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of passport_maker_editor_backdrop_item_view.
 */
public final class BackdropItemBinding implements ViewBinding {
  public final View root;

  public final View icCheck;

  public final ShapeableImageView icon;

  public final View loadingProgress;

  public final View container;

  public final View viewOverlay;

  public BackdropItemBinding(View root, View icCheck, ShapeableImageView icon, View loadingProgress, View container, View viewOverlay) {
    this.root = root;
    this.icCheck = icCheck;
    this.icon = icon;
    this.loadingProgress = loadingProgress;
    this.container = container;
    this.viewOverlay = viewOverlay;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
