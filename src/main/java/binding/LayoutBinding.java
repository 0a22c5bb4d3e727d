package binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of an image item: root and its image.
 */
public final class LayoutBinding implements ViewBinding {
  public final View root;

  public final View image;

  public LayoutBinding(View root, View image) {
    this.root = root;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
