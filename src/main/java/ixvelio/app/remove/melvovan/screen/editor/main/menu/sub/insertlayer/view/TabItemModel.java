/*
 * Binds one insert-layer tab (its item, a selected flag and a click listener) onto a TabItemView
 * built in code, for use in an Epoxy list. A controller adds the model through addTo, which
 * requires the item to have been set. Either bind copies the fields onto the view, and the
 * two-model form copies only the ones that differ. handlePostBind then draws the view's stored
 * state: icon, title, indicator visibility, selected state and click listener. equals and hashCode
 * compare the listener by presence only, so replacing one non-null listener with another does not
 * count as a change.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import app.binding.VideoThumbnailBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

public final class TabItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Records which attributes have been assigned; bit 0 stands for item, and addTo checks it.
     */
    public final BitSet setFields = new BitSet(3);
    public InsertLayerTab item;
    public boolean itemSelected = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        super.addWithDebugValidation(epoxyController);
        // super.addTo has already run, so the model is added before this throws for a missing
        // item.
        if (!setFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object object) {
        TabItemView view = (TabItemView) object;
        view.setClickListener(clickListener);
        view.setItemSelected(itemSelected);
        view.setItem(item);
    }

    /**
     * Diff bind against the model that last filled this view, pushing only values that changed so
     * an unchanged tab skips redundant setter calls.
     */
    @Override
    public final void bind(Object object, EpoxyModel epoxyModel) {
        boolean clickListenerNull;
        TabItemView view = (TabItemView) object;
        // A previous model of another type gives nothing to compare, so every value is applied.
        if (!(epoxyModel instanceof TabItemModel)) {
            view.setClickListener(clickListener);
            view.setItemSelected(itemSelected);
            view.setItem(item);
            return;
        }
        TabItemModel that = (TabItemModel) epoxyModel;
        clickListenerNull = clickListener == null;
        // Only a switch between null and non-null reaches the view; a different non-null listener
        // is left as it was.
        if (clickListenerNull != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        if (itemSelected != that.itemSelected) {
            view.setItemSelected(itemSelected);
        }
        // Null-safe equality: two null items count as equal and skip setItem.
        if (!(item != null ? item.equals(that.item) : that.item == null)) {
            view.setItem(item);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View v = new TabItemView(context, null);
        // -2 is WRAP_CONTENT: the tabs share one horizontal strip, where a tab as wide as the strip
        // left room for no other.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return v;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TabItemModel)) {
            return false;
        }
        TabItemModel that = (TabItemModel) object;
        if (super.equals(that)) {
            if (item != null ? !item.equals(that.item) : that.item != null) {
                return false;
            }
            if (itemSelected != that.itemSelected) {
                return false;
            }
            return (clickListener == null) == (that.clickListener == null);
        }
        return false;
    }

    @Override
    public final int getDefaultLayout() {
        // The view is created in buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full span count makes each tab fill a whole row of a grid layout.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(final Object view, int position) {
        TabItemView tabItemView = (TabItemView) view;
        // Drawing reads the view's own fields, so it must follow bind; getItem throws if setItem
        // never ran.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        final VideoThumbnailBinding binding = tabItemView.binding;
        ((ImageView) binding.thumbnail).setImageResource(tabItemView.getItem().iconRes);
        ((TextView) binding.videoView).setText(tabItemView.getItem().title);
        View indicator = binding.thumbnailBackground;
        Intrinsics.checkNotNullExpressionValue(indicator, "indicator");
        // GONE rather than INVISIBLE, so an unselected tab also frees the indicator's space.
        indicator.setVisibility(tabItemView.itemSelected ? View.VISIBLE : View.GONE);
        binding.root.setSelected(tabItemView.itemSelected);
        tabItemView.setOnClickListener(tabItemView.clickListener);
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder epoxyViewHolder, Object view, int position) {
        TabItemView tabItemView = (TabItemView) view;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        // Example with super hash 0, item hash 5, selected and a listener present: (0 + 5) * 31 +
        // 1 = 156, then 156 * 31 + 1 = 4837.
        int i = super.hashCode() * 28629151;
        int itemHash = item != null ? item.hashCode() : 0;
        return ((i + itemHash) * 31 + (itemSelected ? 1 : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    /**
     * Returns this model so calls can be chained after setting the id.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        String superString = super.toString();
        return "TabItemViewModel_{item_TabItem=" + item + ", itemSelected_Boolean=" + itemSelected + ", clickListener_OnClickListener=" + clickListener + "}" + superString;
    }

    /**
     * Clears the listener so a recycled view does not keep firing the old model's click handler.
     */
    @Override
    public final void unbind(Object view) {
        ((TabItemView) view).setClickListener(null);
    }
}
