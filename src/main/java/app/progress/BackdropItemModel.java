/*
 * Epoxy model that shows one ClothItem in a BackdropItemView built in code. The bind methods only
 * copy the item, the selection flag and the click listener onto the view; the diffing variant
 * copies just what changed. handlePostBind then turns those stored values into selected states,
 * the check mark, the thumbnail load and the click handler on the view's binding. equals and
 * hashCode compare the item, the selection and only whether a listener is set, so two models with
 * different non-null listeners count as equal.
 */
package app.progress;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.BackdropItemBinding;

import e8.g_2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.norvitra.data.ClothItem;

import t7.r_2;

public final class BackdropItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Only whether this is null takes part in equality, hashing and diff binding.
     */
    public View.OnClickListener clickListener;

    public ClothItem item;

    public boolean itemSelected;

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController epoxyController) {
        // The model is registered with the controller first, then checked by Epoxy's debug
        // validation.
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj) {
        BackdropItemView backdropItemView = (BackdropItemView) obj;
        backdropItemView.setClickListener(clickListener);
        backdropItemView.setItemSelected(itemSelected);
        backdropItemView.setItem(item);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj, EpoxyModel previousModel) {
        BackdropItemView backdropItemView = (BackdropItemView) obj;
        // A previous model of another type gives nothing to compare against, so every property is
        // pushed.
        if (!(previousModel instanceof BackdropItemModel)) {
            backdropItemView.setClickListener(clickListener);
            backdropItemView.setItemSelected(itemSelected);
            backdropItemView.setItem(item);
        } else {
            BackdropItemModel previous = (BackdropItemModel) previousModel;
            // The listener is pushed only when it switches between set and unset.
            if ((clickListener == null) != (previous.clickListener == null)) {
                backdropItemView.setClickListener(clickListener);
            }
            if (itemSelected != previous.itemSelected) {
                backdropItemView.setItemSelected(itemSelected);
            }
            // The item is pushed when it differs by equals; two nulls count as equal.
            if (item != null ? !item.equals(previous.item) : previous.item != null) {
                backdropItemView.setItem(item);
            }
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        BackdropItemView backdropItemView = new BackdropItemView(viewGroup.getContext());
        // -2 is WRAP_CONTENT for both width and height.
        backdropItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return backdropItemView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackdropItemModel)) {
            return false;
        }
        // The base model's own fields, such as its id, must match before this model's three values
        // are compared.
        if (!super.equals(obj)) {
            return false;
        }
        BackdropItemModel backdropItemViewModel = (BackdropItemModel) obj;
        backdropItemViewModel.getClass();
        ClothItem clothItem = item;
        if (clothItem == null ? backdropItemViewModel.item != null : !clothItem.equals(backdropItemViewModel.item)) {
            return false;
        }
        return itemSelected == backdropItemViewModel.itemSelected && (clickListener == null) == (backdropItemViewModel.clickListener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // Views come only from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count, so each item fills a whole row in a grid.
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(Object obj, int i) {
        BackdropItemView backdropItemView = (BackdropItemView) obj;
        // Throws if the model was changed during the bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        final BackdropItemBinding binding = backdropItemView.getBinding();
        // The stored selection drives the selected state of the container, icon and overlay, and
        // the check mark. The check mark is GONE rather than INVISIBLE when unselected, so it
        // takes no space.
        binding.container.setSelected(backdropItemView.itemSelected);

        final boolean z = backdropItemView.itemSelected;
        ShapeableImageView icon = binding.icon;
        icon.setSelected(z);
        View icCheck = binding.icCheck;
        hk.p_2.g(icCheck, "icCheck");
        icCheck.setVisibility(backdropItemView.itemSelected ? View.VISIBLE : View.GONE);
        binding.viewOverlay.setSelected(backdropItemView.itemSelected);
        View loadingProgress = binding.loadingProgress;
        hk.p_2.g(loadingProgress, "loadingProgress");
        // The progress bar is shown before every load; with a null item no request is made and it
        // stays visible.
        loadingProgress.setVisibility(View.VISIBLE);
        ClothItem clothItem = backdropItemView.item;
        if (clothItem != null) {
            String thumbnailUrl;
            Uri uri;
            // A missing thumbnail URL leaves the uri null. The request is still built, with the
            // placeholder drawable and a LoadingStateListener for this view.
            if (clothItem != null && (thumbnailUrl = clothItem.getThumbnailUrl()) != null) {
                uri = Uri.parse(thumbnailUrl);
            } else {
                uri = null;
            }
            r_2 imageLoader = t7.a_2.a(icon.getContext());
            g_2 imageRequestBuilder = new g_2(icon.getContext());
            imageRequestBuilder.c = uri;
            imageRequestBuilder.f(icon);
            imageRequestBuilder.c(R.drawable.ic_silverai_place_holder);
            imageRequestBuilder.e = new LoadingStateListener(backdropItemView, 0);
            imageLoader.b(imageRequestBuilder.a());
        }
        // The listener is set on every post-bind, so a null listener clears the container's click
        // handling.
        binding.container.setOnClickListener(backdropItemView.clickListener);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        // Throws if the model changed after it was added to the controller and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // Combines the same values that equals compares: the base hash, the item's hash or 0, the
        // selection as 1 or 0, and listener presence as 1 or 0.
        int iHashCode = (super.hashCode() * 28629151) + (item != null ? item.hashCode() : 0);
        return ((iHashCode * 31) + (itemSelected ? 1 : 0)) * 31 + (clickListener == null ? 0 : 1);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long j) {
        // Sets the id through the base model and returns this model so calls can be chained.
        super.id(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackdropItemViewModel_{item_ClothItem=");
        sb.append(item);
        sb.append(", itemSelected_Boolean=");
        sb.append(itemSelected);
        sb.append(", clickListener_OnClickListener=");
        sb.append(clickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object obj) {
        ((BackdropItemView) obj).setClickListener(null);
    }
}
