/*
 * Epoxy model for one sticker cell. It builds StickerItemView in code and pushes the item and
 * click listener into the view when binding. After binding, it loads the sticker image with Glide
 * and registers the listener on the view. equals and hashCode use the item and only whether a
 * listener is present, and the partial bind uses the same test to decide what to re-apply. An item
 * must be set before the model is added to a controller.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.n1_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.BitSet;

import ixvelio.app.remove.R;

public final class StickerItemViewModel extends EpoxyModel implements GeneratedModel {
    public StickerItem item;
    /**
     * Bit 0 stands for the item; addTo throws unless that bit is set.
     */
    public final BitSet requiredFlags = new BitSet(2);
    public n1_2 clickListener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
        // The check runs after the model has already been added and validated.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final int getDefaultLayout() {
        // There is no layout resource; buildView creates the view instead.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void bind(Object view) {
        StickerItemView stickerItemView = (StickerItemView) view;
        stickerItemView.setClickListener(clickListener);
        stickerItemView.setItem(item);
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        StickerItemView stickerItemView = (StickerItemView) view;
        // A previous model of another type says nothing about the view's state, so both values are
        // applied in full.
        if (!(previousModel instanceof StickerItemViewModel)) {
            stickerItemView.setClickListener(clickListener);
            stickerItemView.setItem(item);
            return;
        }
        StickerItemViewModel that = (StickerItemViewModel) previousModel;
        // Only a change between null and non-null re-applies the listener, which matches how
        // equals and hashCode treat it.
        if ((clickListener == null) != (that.clickListener == null)) {
            stickerItemView.setClickListener(clickListener);
        }
        StickerItem stickerItem = item;
        // A null-safe comparison: the item is reset when exactly one side is null or when the two
        // items differ by url.
        if (stickerItem != null ? !stickerItem.equals(that.item) : that.item != null) {
            stickerItemView.setItem(item);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View layout = new StickerItemView(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layout.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return layout;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each sticker fill a whole row of a grid layout.
        return totalSpanCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StickerItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StickerItemViewModel that = (StickerItemViewModel) o;
        that.getClass();
        StickerItem stickerItem = item;
        if (stickerItem != null ? !stickerItem.equals(that.item) : that.item != null) {
            return false;
        }
        // Two non-null listeners count as equal even when they are different objects.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int n) {
        StickerItemView stickerItemView = (StickerItemView) object;
        // Throws if the model's hash has changed since it was added; n is the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public final void handlePostBind(Object object, int n) {
        StickerItemView stickerItemView = (StickerItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
        ImageView imageView = (ImageView) stickerItemView.binding.imageView;
        ((RequestBuilder) Glide.with(imageView).load(stickerItemView.getItem().url).placeholder(R.drawable.ic_image_place_holder)).into(imageView);
        // The stored listener is registered on the whole cell, so a tap anywhere on it fires.
        stickerItemView.setOnClickListener(stickerItemView.clickListener);
    }

    @Override
    public final void unbind(Object view) {
        StickerItemView stickerItemView = (StickerItemView) view;
        // Clears only the stored field.
        stickerItemView.setClickListener(null);
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        StickerItem stickerItem = item;
        // The same inputs as equals: the item contributes its url's hash or 0 when it is null, and
        // the listener contributes 1 or 0.
        return (hashCode + (stickerItem != null ? stickerItem.url.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "StickerItemViewModel_{item_StickerItem=" + item + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final int getViewType() {
        // All instances report view type 0, so every sticker cell shares one view pool.
        return 0;
    }

}
