/*
 * Wraps a single ImageView that is both its only field and the root getRoot returns.
 */
package app.binding;

import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {
  public final ImageView image;

  public ImageOnlyBinding(ImageView image) {
    this.image = image;
  }

  @Override
  public android.view.View getRoot() {
    return image;
  }
}
