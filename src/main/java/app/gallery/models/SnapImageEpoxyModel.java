/*
 * Shows one image tile. bind loads imageUri into the holder's ImageView through the image loader
 * and sets the click listener on that same view. The model is filled with a URI and a listener,
 * added through addTo, and bound to the SnapImageViewHolder from createNewHolder, which finds the
 * ImageView in its bindView. equals and hashCode use the URI but only whether a listener is
 * present, and the pre- and post-bind hooks compare these against their state when the model was
 * added.
 */
package app.gallery.models;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import imagerequest.ImageRequestBuilder;

import imageloading.ImageLoader;
import imageloading.ImageLoaderFactory;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class SnapImageEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {

    /**
     * Required; bind throws if it is null, after checking the view but before any load is queued.
     */
    public Uri imageUri;

    /**
     * Set on the ImageView after the load is queued; null clears the click handler.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void bind(EpoxyHolder holder) {
        // Both untyped overrides cast to SnapImageViewHolder and forward to the typed bind.
        bind((SnapImageViewHolder) holder);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        // Registers the model for the debug checks after adding it to the controller.
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyHolder createNewHolder() {
        return new SnapImageViewHolder();
    }

    @Override
    public final void bind(Object object) {
        bind((SnapImageViewHolder) object);
    }

    public final void bind(SnapImageViewHolder snapImageViewHolder) {
        Intrinsics.checkNotNullParameter(snapImageViewHolder, "holder");
        ImageView image = snapImageViewHolder.imageView;
        // imageView stays null until the holder's bindView runs, and in that case bind throws
        // instead of loading.
        if (image != null) {
            Uri uri = this.imageUri;
            if (uri != null) {
                ImageLoader imageLoader = ImageLoaderFactory.get(image.getContext());
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(image.getContext());
                // The URI is the request data and the image view is its target, so each rebind
                // queues a new request for this view.
                imageRequestBuilder.data = uri;
                imageRequestBuilder.target(image);
                imageRequestBuilder.setQuality(100);
                imageLoader.enqueue(imageRequestBuilder.build());
                // Reads the holder field again to attach the listener to the same view the load
                // targets.
                ImageView imageView = snapImageViewHolder.imageView;
                if (imageView != null) {
                    imageView.setOnClickListener(this.clickListener);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("image");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SnapImageEpoxyModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        SnapImageEpoxyModel that = (SnapImageEpoxyModel) other;
        Uri imageUri = this.imageUri;
        // Null-safe comparison: two null URIs count as equal.
        if (imageUri != null ? !imageUri.equals(that.imageUri) : that.imageUri != null) {
            return false;
        }
        // Only whether a listener is set takes part in equality
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_snap_image_view;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        // Fails if the URI or the presence of a listener changed while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        Uri imageUri = this.imageUri;
        // Example: base 1, no URI, listener set gives 28629151 * 31 + 1 = 887503682.
        return (result + (imageUri != null ? imageUri.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this so the call can be chained while building models.
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "SnapImageEpoxyModel_{imageUri=" + imageUri + ", clickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        // Nothing to clean up on unbind.
    }
}
