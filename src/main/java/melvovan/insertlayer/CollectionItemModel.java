/*
 * Describes one collection image for an Epoxy list and binds it onto a CollectionItemView built in
 * code. The bind methods copy url, requirePro and listener into the view's fields. handlePostBind
 * reads them back to start a Coil image load, show or hide the pro badge, and attach the click
 * listener, so bind must come first. equals and hashCode cover url, requirePro and listener
 * presence for Epoxy diffing and change detection, and unbind clears only the listener.
 */
package melvovan.insertlayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.SubMenuGraphicBinding;

import kotlin.jvm.internal.Intrinsics;

import coil.request.ImageRequest;

import coil.ImageLoader;
import coil.Coil;

import java.util.BitSet;

import ixvelio.app.remove.R;

public class CollectionItemModel extends EpoxyModel implements GeneratedModel {
    public WrappedEpoxyModelClickListener clickListener;
    public final BitSet requiredFlags;
    public String url;
    /**
     * Defaults to false, so the pro badge stays hidden unless this field is set to true.
     */
    public boolean requirePro = false;

    public CollectionItemModel() {
        // Three flag bits are allocated, and addTo checks only bit 0, which stands for a url
        // having been supplied.
        this.requiredFlags = new BitSet(3);
        this.url = null;
        this.clickListener = null;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is already added to the controller.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setUrl");
        }
    }

    @Override
    public final void bind(Object obj) {
        CollectionItemView collectionItemView = (CollectionItemView) obj;
        collectionItemView.setRequirePro(this.requirePro);
        collectionItemView.setClickListener(this.clickListener);
        // setUrl rejects null, so a model without a url fails during bind.
        collectionItemView.setUrl(this.url);
    }

    // Only pushes the values that differ from the previously bound model of the same kind.
    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        CollectionItemView collectionItemView = (CollectionItemView) obj;
        if (!(previousModel instanceof CollectionItemModel)) {
            collectionItemView.setRequirePro(this.requirePro);
            collectionItemView.setClickListener(this.clickListener);
            collectionItemView.setUrl(this.url);
        } else {
            CollectionItemModel previous = (CollectionItemModel) previousModel;
            boolean requirePro = this.requirePro;
            // Each field is pushed only when it differs from the previous model. The listener
            // counts as changed only when it switches between null and non-null.
            if (requirePro != previous.requirePro) {
                collectionItemView.setRequirePro(requirePro);
            }
            WrappedEpoxyModelClickListener clickListener = this.clickListener;
            if ((clickListener == null) != (previous.clickListener == null)) {
                collectionItemView.setClickListener(clickListener);
            }
            String url = this.url;
            if (url == null ? previous.url != null : !url.equals(previous.url)) {
                collectionItemView.setUrl(this.url);
            }
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CollectionItemModel)) {
            return false;
        }
        if (super.equals(obj)) {
            CollectionItemModel collectionItemModel = (CollectionItemModel) obj;
            collectionItemModel.getClass();
            String url = this.url;
            if (url == null ? collectionItemModel.url != null : !url.equals(collectionItemModel.url)) {
                return false;
            }
            if (this.requirePro != collectionItemModel.requirePro) {
                return false;
            }
            // Listeners are compared by presence only.
            return (this.clickListener == null) == (collectionItemModel.clickListener == null);
        }
        return false;
    }

    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        CollectionItemView collectionItemView = (CollectionItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        SubMenuGraphicBinding binding = collectionItemView.binding;
        // The binding's itemList slot is used as the image target for the load below.
        ShapeableImageView image = (ShapeableImageView) binding.itemList;
        Intrinsics.checkNotNullExpressionValue(image, "image");
        // getUrl throws UninitializedPropertyAccessException if bind never set a url.
        String url = collectionItemView.getUrl();

        ImageLoader imageLoader = Coil.imageLoader(image.getContext());

        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(image.getContext());
        imageRequestBuilder.data(url);
        imageRequestBuilder.target(image);

        imageRequestBuilder.crossfade(true);
        // The placeholder shows until the load completes, and crossfade blends in the result.
        imageRequestBuilder.placeholder(R.drawable.ic_image_place_holder);
        imageLoader.enqueue(imageRequestBuilder.build());
        ImageView imPro = (ImageView) binding.categoryList;
        Intrinsics.checkNotNullExpressionValue(imPro, "imPro");
        // 0 is VISIBLE and 8 is GONE, so a hidden badge also takes no space in the layout.
        imPro.setVisibility(collectionItemView.requirePro ? 0 : 8);
        collectionItemView.setOnClickListener(collectionItemView.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        CollectionItemView collectionItemView = (CollectionItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        String url = this.url;
        // With super hash h, null url, requirePro false and a listener: ((h*28629151+0)*31+0)*31+1
        // = h*28629151*961+1, wrapping on int overflow.
        return ((((hashCode + (url != null ? url.hashCode() : 0)) * 31) + (this.requirePro ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public final String toString() {
        return "CollectionItemViewModel_{url_String=" + this.url + ", requirePro_Boolean=" + this.requirePro + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        ((CollectionItemView) obj).setClickListener(null);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        CollectionItemView collectionItemView = new CollectionItemView(context, null);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the item fills the parent's width and takes
        // its height from its content.
        collectionItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return collectionItemView;
    }
}
