package app.binding;

import android.widget.ImageView;

/**
 * Holds a single image view only.
 */
public final class ImageOnlyBinding implements d7.a_2 {
  public final ImageView image;

  public ImageOnlyBinding(ImageView image) {
    this.image = image;
  }
}
