/*
 * Binds a thumbnail item made of a root, a ShapeableImageView and a caption TextView; getRoot
 * returns the root as given, so callers reach the children only through the two fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeableThumbnailBinding implements ViewBinding {
    public final View root;
    public final ShapeableImageView thumbnailImage;
    public final TextView captionText;

    public ShapeableThumbnailBinding(View root, ShapeableImageView thumbnailImage, TextView captionText) {
        this.root = root;
        this.thumbnailImage = thumbnailImage;
        this.captionText = captionText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
