/*
 * Describes one category tile for an Epoxy list and pushes its values onto a
 * CollectionCategoryView it builds in code. The bind methods only copy title, url, selection and
 * listener into fields on the view. handlePostBind then reads those fields back to load the
 * thumbnail with Coil, set the caption and selected state, and attach the click listener, so it
 * depends on a bind call having run first. equals and hashCode cover title, url, selection and
 * whether a listener exists, and Epoxy uses them to diff models and to detect changes after the
 * model is added. unbind detaches only the listener.
 */
package melvovan.insertlayer;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ShapeableThumbnailBinding;

import kotlin.jvm.internal.Intrinsics;

import coil.request.ImageRequest;

import coil.ImageLoader;
import coil.Coil;

import java.util.BitSet;

import ixvelio.app.remove.R;

public class CollectionCategoryItemModel extends EpoxyModel implements GeneratedModel {
    public WrappedEpoxyModelClickListener clickListener;
    public boolean itemSelected;
    /**
     * Room for four flags, but addTo only checks bit 0, which stands for a title having been
     * supplied.
     */
    public final BitSet requiredFlags;
    public String title;
    public String url;

    public CollectionCategoryItemModel() {
        this.requiredFlags = new BitSet(4);
        // A new model has no url, is not selected and has no listener until something assigns
        // these public fields.
        this.url = null;
        this.itemSelected = false;
        this.clickListener = null;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adds the model to the controller and records its state, so the
        // validateStateHasNotChangedSinceAdded calls in the bind hooks can compare against it.
        addWithDebugValidation(controller);
        // The check runs after the model has been added, so a missing title still throws, but only
        // once registration has happened.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object obj) {
        // Full bind that copies every field. setTitle rejects null, so a model whose title is
        // still null fails here.
        CollectionCategoryView collectionCategoryView = (CollectionCategoryView) obj;
        collectionCategoryView.setClickListener(this.clickListener);
        collectionCategoryView.setItemSelected(this.itemSelected);
        collectionCategoryView.setTitle(this.title);
        collectionCategoryView.setUrl(this.url);
    }

    // Only pushes the values that differ from the previously bound model of the same kind.
    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        CollectionCategoryView collectionCategoryView = (CollectionCategoryView) obj;
        // No usable previous model of this class (for example, a different model type was bound
        // before), so every field is copied as in the plain bind.
        if (!(previousModel instanceof CollectionCategoryItemModel)) {
            collectionCategoryView.setClickListener(this.clickListener);
            collectionCategoryView.setItemSelected(this.itemSelected);
            collectionCategoryView.setTitle(this.title);
            collectionCategoryView.setUrl(this.url);
        } else {
            CollectionCategoryItemModel previous = (CollectionCategoryItemModel) previousModel;
            WrappedEpoxyModelClickListener clickListener = this.clickListener;
            // The listener is re-sent only when it goes from absent to present or back. Two
            // different non-null listeners count as equal here, matching equals.
            if ((clickListener == null) != (previous.clickListener == null)) {
                collectionCategoryView.setClickListener(clickListener);
            }
            boolean itemSelected = this.itemSelected;
            if (itemSelected != previous.itemSelected) {
                collectionCategoryView.setItemSelected(itemSelected);
            }
            String title = this.title;
            // Null-safe string comparison: previous "A" and current null differ, and so do null
            // and "A"; both null counts as unchanged and skips the setter.
            if (title == null ? previous.title != null : !title.equals(previous.title)) {
                collectionCategoryView.setTitle(this.title);
            }
            String url = this.url;
            if (url == null ? previous.url != null : !url.equals(previous.url)) {
                collectionCategoryView.setUrl(this.url);
            }
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CollectionCategoryItemModel)) {
            return false;
        }
        if (super.equals(obj)) {
            CollectionCategoryItemModel collectionCategoryItemModel = (CollectionCategoryItemModel) obj;
            collectionCategoryItemModel.getClass();
            String title = this.title;
            // Field order in this comparison is title, url, selection, listener presence, and
            // hashCode uses the same fields, so the two stay consistent.
            if (title == null ? collectionCategoryItemModel.title != null : !title.equals(collectionCategoryItemModel.title)) {
                return false;
            }
            String url = this.url;
            if (url == null ? collectionCategoryItemModel.url != null : !url.equals(collectionCategoryItemModel.url)) {
                return false;
            }
            if (this.itemSelected != collectionCategoryItemModel.itemSelected) {
                return false;
            }
            // Listeners are compared by presence only.
            return (this.clickListener == null) == (collectionCategoryItemModel.clickListener == null);
        }
        return false;
    }

    public final int getDefaultLayout() {
        // Epoxy creates the view through buildView, so there is no layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the item fill a whole row: in a grid of 3 spans it
        // takes all 3.
        return totalSpanCount;
    }

    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        CollectionCategoryView collectionCategoryView = (CollectionCategoryView) obj;
        // Throws if a bind call changed the model, comparing against the state recorded in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ShapeableThumbnailBinding shapeableThumbnailBinding = collectionCategoryView.binding;
        ShapeableImageView icon = shapeableThumbnailBinding.thumbnailImage;
        Intrinsics.checkNotNullExpressionValue(icon, "icon");
        // Reads the url from the view, not the model, so the value comes from the earlier bind
        // step.
        String url = collectionCategoryView.url;

        // Gets Coil's shared loader for this context, so requests from all tiles go through one
        // loader.
        ImageLoader imageLoader = Coil.imageLoader(icon.getContext());

        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(icon.getContext());
        imageRequestBuilder.data(url);
        imageRequestBuilder.target(icon);

        imageRequestBuilder.crossfade(true);
        // The placeholder shows until the request finishes, and crossfade blends in the loaded
        // image.
        imageRequestBuilder.placeholder(R.drawable.ic_ixvelio_place_holder);
        imageLoader.enqueue(imageRequestBuilder.build());
        // getTitle throws UninitializedPropertyAccessException if no title was ever set on the
        // view.
        shapeableThumbnailBinding.captionText.setText(collectionCategoryView.getTitle());
        boolean itemSelected = collectionCategoryView.itemSelected;
        // Setting selected on the root lets selector drawables in the layout show the highlighted
        // state.
        shapeableThumbnailBinding.root.setSelected(itemSelected);
        collectionCategoryView.setOnClickListener(collectionCategoryView.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        CollectionCategoryView collectionCategoryView = (CollectionCategoryView) obj;
        // Throws if the model was changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public final int hashCode() {
        // Combines the super hash with the fields through repeated multiply-by-31 steps, and int
        // overflow simply wraps. With super hash h, null title and url, selected and a listener:
        // ((h*28629151*31+0)*31+1)*31+1 = h*28629151*29791+32.
        int hashCode = super.hashCode() * 28629151;
        String title = this.title;
        int result = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String url = this.url;
        return ((((result + (url != null ? url.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns the same instance, so Epoxy's builder-style chaining keeps working.
        super.id(id);
        return this;
    }

    public final String toString() {
        // The listener part prints the listener object's own toString, not only whether one
        // exists.
        return "CollectionCategoryItemViewModel_{title_String=" + this.title + ", url_String=" + this.url + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Detaches only the listener, so a recycled view keeps its old title, url and selection until
     * the next bind overwrites them.
     */
    @Override
    public final void unbind(Object obj) {
        ((CollectionCategoryView) obj).setClickListener(null);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        CollectionCategoryView collectionCategoryView = new CollectionCategoryView(viewGroup.getContext());
        // -2 is WRAP_CONTENT, so the tile sizes itself to its content in both directions.
        collectionCategoryView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return collectionCategoryView;
    }
}
