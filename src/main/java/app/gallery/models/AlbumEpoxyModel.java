/*
 * Renders one album row. bind writes the album's title and item count into text views, sets the
 * click listener on the row's root layout, and queues an image load of the album thumbnail into
 * the thumbnail view. The model is filled with an album and a listener, added to an Epoxy
 * controller through addTo, then bound to the CategoryViewHolder that createNewHolder supplies.
 * equals and hashCode compare the album but only whether a listener is present, and the pre- and
 * post-bind hooks check that these did not change after the model was added.
 */
package app.gallery.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

import media.Album;

import ixvelio.app.remove.R;

public final class AlbumEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {

    /**
     * Must be set before binding; bind throws an uninitialized-property exception while it is
     * null.
     */
    public Album album;

    /**
     * Attached to the row root on each bind; a null value clears any click handler the recycled
     * view had.
     */
    public View.OnClickListener listener;

    @Override
    public final void bind(EpoxyHolder holder) {
        // Both untyped bind overrides cast and forward to the typed bind, so a holder of any other
        // type fails with ClassCastException.
        bind((CategoryViewHolder) holder);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Adds the model to the controller first, then hands it to Epoxy's debug validation, whose
        // recorded state the pre- and post-bind hooks compare against.
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyHolder createNewHolder() {
        return new CategoryViewHolder();
    }

    @Override
    public final void bind(Object object) {
        bind((CategoryViewHolder) object);
    }

    public final void bind(CategoryViewHolder categoryViewHolder) {
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        // Each holder view is read through a delegate with its own entry in properties; the
        // indexes used here are title 0, thumbnail 1, count 2 and root 3.
        TextView title = (TextView) categoryViewHolder.title.getValue(categoryViewHolder, CategoryViewHolder.properties[0]);
        Album album = this.album;
        if (album != null) {
            // The count is an int written as decimal text, so 42 is shown as "42".
            title.setText(album.title);
            ((TextView) categoryViewHolder.count.getValue(categoryViewHolder, CategoryViewHolder.properties[2])).setText(String.valueOf(album.count));
            ((ConstraintLayout) categoryViewHolder.root.getValue(categoryViewHolder, CategoryViewHolder.properties[3])).setOnClickListener(this.listener);
            ImageView thumbnail = (ImageView) categoryViewHolder.thumbnail.getValue(categoryViewHolder, CategoryViewHolder.properties[1]);
            // The field is read again for the image request, with the same null rule as above.
            Album currentAlbum = this.album;
            if (currentAlbum != null) {
                // The loader and the request builder both take the thumbnail view's context.
                ImageLoader imageLoader = ImageLoaderFactory.get(thumbnail.getContext());
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(thumbnail.getContext());
                // The album's thumbnail value is the request data, and target ties the loaded
                // result to this view.
                imageRequestBuilder.data = currentAlbum.thumbnail;
                imageRequestBuilder.target(thumbnail);
                imageRequestBuilder.setQuality(100);
                imageRequestBuilder.prepare();
                // Submits the built request to the loader, and bind returns right after.
                imageLoader.enqueue(imageRequestBuilder.build());
                return;
            }
            // Reached only when album is null; the call always throws, so the throw null after it
            // never runs.
            Intrinsics.throwUninitializedPropertyAccessException("album");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("album");
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AlbumEpoxyModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        AlbumEpoxyModel that = (AlbumEpoxyModel) other;
        Album album = this.album;
        // Null-safe comparison: two null albums count as equal, a null and a non-null one do not.
        if (album != null ? !album.equals(that.album) : that.album != null) {
            return false;
        }
        // Only whether a listener is set takes part in equality
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_album_layout;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        // Runs after bind and fails if the model's state changed while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final int hashCode() {
        // Multiplies the base hash by a fixed constant, then folds in the album hash and 1 or 0
        // for listener presence. Example: base 1, no album, listener set gives (28629151 + 0) * 31
        // + 1 = 887503682.
        int result = super.hashCode() * 28629151;
        Album album = this.album;
        return (result + (album != null ? album.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this so the call can be chained while building models.
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "AlbumEpoxyModel_{album=" + album + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        // Nothing to clean up on unbind.
    }
}
