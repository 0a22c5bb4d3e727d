/*
 * Overlay that shows text: the constructor inflates the text layout, binds seven child views,
 * enables dragging and closing, and turns on the text view's drawing cache. getBitmap returns that
 * cache, so the bitmap mirrors what the text view last drew. A missing child throws
 * NullPointerException naming its resource, so layout errors surface at construction. styleBuilder
 * is held for callers and starts null.
 */
package app.graphic;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ColorPickerBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.layer.SnapBoundaryView;
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder;
import androidx.viewbinding.ViewBindings;

public final class TextGraphicView extends GraphicOverlayView {

    @Override
    public TextView getObjectView() {
        return (TextView) binding.text;
    }

    @Override
    public Bitmap getBitmap() {
        // The cache may be null while the text view has zero size, such as before layout.
        return getObjectView().getDrawingCache();
    }

    /**
     * Null until set; nothing in this class reads it.
     */
    public TextStyleBuilder styleBuilder;

    public final ColorPickerBinding binding;

    public TextGraphicView(Context context) {
        super(context, null, 0);
        initialBitmapScale = 1.0f;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.snap_graphic_text, this);

        // Each check reuses i so the error message names the exact id that was absent.
        int i = R.id.boundaryContainer;
        FrameLayout boundaryContainer = (FrameLayout) ViewBindings.findChildViewById(this, i);
        if (boundaryContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    this.getResources().getResourceName(i)));
        }

        i = R.id.ic_close;
        ImageView icClose = (ImageView) ViewBindings.findChildViewById(this, i);
        if (icClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    this.getResources().getResourceName(i)));
        }
        i = R.id.ic_resize;
        ImageView icResize = (ImageView) ViewBindings.findChildViewById(this, i);
        if (icResize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    this.getResources().getResourceName(i)));
        }
        i = R.id.ic_rotate;
        ImageView icRotate = (ImageView) ViewBindings.findChildViewById(this, i);
        if (icRotate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    this.getResources().getResourceName(i)));
        }

        i = R.id.imageContainer;
        FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(this, i);
        if (imageContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    this.getResources().getResourceName(i)));
        }

        i = R.id.text;
        TextView text = (TextView) ViewBindings.findChildViewById(this, i);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    this.getResources().getResourceName(i)));
        }

        i = R.id.view_bounding;
        SnapBoundaryView viewBounding = (SnapBoundaryView) ViewBindings.findChildViewById(this, i);
        if (viewBounding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    this.getResources().getResourceName(i)));
        }
        // Arguments differ from StickerView's: the text view comes after the image container and a
        // trailing 3 is passed; getObjectView reads the text through binding.text.
        this.binding = new ColorPickerBinding(this, boundaryContainer, icClose, icResize, icRotate,
                imageContainer, text, viewBounding, 3);

        // Runs after binding, since it looks up the close icon by id.
        setupTouchAndClose();
        // Needed for getBitmap: with the cache disabled, getDrawingCache does not build one on
        // request.
        this.getObjectView().setDrawingCacheEnabled(true);
    }

    public final TextStyleBuilder getStyleBuilder() {
        return styleBuilder;
    }

    public final void setStyleBuilder(TextStyleBuilder styleBuilder) {
        this.styleBuilder = styleBuilder;
    }
}
