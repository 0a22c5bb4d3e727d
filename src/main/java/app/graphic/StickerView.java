/*
 * Overlay that shows an image sticker: the constructor inflates the sticker layout into itself,
 * binds seven child views, then enables dragging and closing. Each child is looked up by id, and a
 * missing one throws NullPointerException naming that resource, so a layout without any of them
 * fails at construction instead of later. The bitmap is set from outside and returned as stored.
 */
package app.graphic;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.binding.ColorPickerBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.layer.SnapBoundaryView;
import androidx.viewbinding.ViewBindings;

public final class StickerView extends GraphicOverlayView {

    public final ColorPickerBinding binding;

    /**
     * Null until assigned by a caller; getBitmap returns whatever was last stored, not a rendering
     * of the view.
     */
    public Bitmap bitmap;

    public StickerView(Context context) {
        super(context, null, 0);
        initialBitmapScale = 1.0f;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.snap_graphic_sticker, this);

        // The reused variable i holds the id being checked, so the exception message names the
        // exact absent view.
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

        // This id comes from a different R class than the others, and the sticker layout must use
        // the same id for the lookup to succeed.
        i = com.karumi.dexter.R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(this, i);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    this.getResources().getResourceName(i)));
        }

        i = R.id.imageContainer;
        FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(this, i);
        if (imageContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    this.getResources().getResourceName(i)));
        }

        i = R.id.view_bounding;
        SnapBoundaryView viewBounding = (SnapBoundaryView) ViewBindings.findChildViewById(this, i);
        if (viewBounding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    this.getResources().getResourceName(i)));
        }
        // Argument order fixes which field holds each view; getObjectView reads the image from
        // binding.image.
        this.binding = new ColorPickerBinding(this, boundaryContainer, icClose, icResize, icRotate,
                image, imageContainer, viewBounding);

        // Called last, once every child exists, because it finds the close icon by id.
        setupTouchAndClose();
    }

    public ImageView getObjectView() {
        return (ImageView) this.binding.image;

    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }


}
