/*
 * Epoxy model for FilterItemView that carries a required filter item plus an optional thumbnail
 * URI, a selection flag, a settings-icon flag and a click listener. The builder setters report
 * each change and mark the item as set. bind copies values into the view, or only the changed ones
 * when the previous model has this type. handlePostBind then calls updateUi so the view redraws
 * from its fields. equals and hashCode cover all five values, the listener only by presence, so
 * they decide whether Epoxy's diffing treats a new model as changed.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

public final class FilterItemViewModel extends EpoxyModel<FilterItemView> implements GeneratedModel<FilterItemView> {

    // Tracks which required attributes have been set; bit 0 stands for the item.
    public final BitSet setFlags = new BitSet(5);
    public FilterItem item;

    /**
     * Stays null until a thumbnail URI is supplied. While it is null, the view shows its progress
     * spinner.
     */
    public Uri uri = null;

    public boolean itemSelected = false;

    public boolean shouldShowSetting = false;

    public WrappedEpoxyModelClickListener clickListener = null;

    // The builder setters Epoxy generates (the decompile lost them); item marks bit 0.
    public final FilterItemViewModel item(FilterItem item) {
        // Bit 0 is marked even for a null item. Such a model passes addTo but fails in the view's
        // setItem, which rejects null.
        this.setFlags.set(0);
        // Reports the change to Epoxy before the field is written, so Epoxy can check that the
        // model may still be modified.
        onMutation();
        this.item = item;
        return this;
    }

    public final FilterItemViewModel uri(Uri uri) {
        onMutation();
        this.uri = uri;
        return this;
    }

    public final FilterItemViewModel itemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public final FilterItemViewModel shouldShowSetting(boolean shouldShowSetting) {
        onMutation();
        this.shouldShowSetting = shouldShowSetting;
        return this;
    }

    public final FilterItemViewModel clickListener(OnModelClickListener<FilterItemViewModel, FilterItemView> clickListener) {
        onMutation();
        // A null argument clears the listener. Otherwise it is wrapped so the view's
        // View.OnClickListener setter can take it.
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }


    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
        // An item is mandatory. A model added without calling item() throws IllegalStateException.
        if (!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View buildView = new FilterItemView(context, null);
        // Starts as wrap-content. updateUi later sets the fixed option size.
        buildView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return buildView;
    }

    @Override
    public final void bind(FilterItemView filterItemView) {
        // The order of these calls does not matter: the view only stores them, and updateUi
        // applies them together after binding.
        filterItemView.setClickListener(this.clickListener);
        filterItemView.setItemSelected(this.itemSelected);
        filterItemView.setUri(this.uri);
        filterItemView.setShouldShowSetting(this.shouldShowSetting);
        filterItemView.setItem(this.item);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    // Every item spans the whole row.
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, FilterItemView filterItemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(FilterItemView filterItemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // All visible changes happen here, once the values are in place, so both bind paths end in
        // the same full redraw.
        filterItemView.updateUi();
    }

    @Override
    public final void bind(FilterItemView filterItemView, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof FilterItemViewModel)) {
            filterItemView.setClickListener(this.clickListener);
            filterItemView.setItemSelected(this.itemSelected);
            filterItemView.setUri(this.uri);
            filterItemView.setShouldShowSetting(this.shouldShowSetting);
            filterItemView.setItem(this.item);
            return;
        }
        FilterItemViewModel filterItemViewModel = (FilterItemViewModel) previousModel;
        // The listener is compared only by null-ness, matching equals. A different non-null
        // listener is not copied here.
        if ((this.clickListener == null) != (filterItemViewModel.clickListener == null)) {
            filterItemView.setClickListener(this.clickListener);
        }
        if (this.itemSelected != filterItemViewModel.itemSelected) {
            filterItemView.setItemSelected(this.itemSelected);
        }
        Uri uri = this.uri;
        // Null-safe URI check: a change in either direction, including a change back to null, is
        // copied.
        if (uri != null ? !uri.equals(filterItemViewModel.uri) : filterItemViewModel.uri != null) {
            filterItemView.setUri(this.uri);
        }
        if (this.shouldShowSetting != filterItemViewModel.shouldShowSetting) {
            filterItemView.setShouldShowSetting(this.shouldShowSetting);
        }
        FilterItem filterItem = this.item;
        FilterItem previousFilterItem = filterItemViewModel.item;
        // Items are compared with FilterItem's equals. Only a differing item is copied, and
        // copying null would throw in setItem.
        if (filterItem != null ? !filterItem.equals(previousFilterItem) : previousFilterItem != null) {
            filterItemView.setItem(this.item);
        }
    }

    @Override
    public final void unbind(FilterItemView filterItemView) {
        // Only the stored listener reference is cleared. The card's own listener stays until
        // updateUi runs again.
        filterItemView.setClickListener(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FilterItemViewModel filterItemViewModel = (FilterItemViewModel) o;
        // Item and URI are compared null-safely, the flags exactly, and the listener only by
        // presence.
        if (this.item != null ? !this.item.equals(filterItemViewModel.item) : filterItemViewModel.item != null) {
            return false;
        }
        if (this.uri != null ? !this.uri.equals(filterItemViewModel.uri) : filterItemViewModel.uri != null) {
            return false;
        }
        if (this.itemSelected != filterItemViewModel.itemSelected) {
            return false;
        }
        if (this.shouldShowSetting != filterItemViewModel.shouldShowSetting) {
            return false;
        }
        return (this.clickListener == null) == (filterItemViewModel.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // Folds the same five values as equals with factor 31. Null item or URI adds 0, and each
        // true flag or present listener adds 1.
        int result = super.hashCode() * 28629151;
        FilterItem filterItem = this.item;
        int partial = (result + (filterItem != null ? filterItem.hashCode() : 0)) * 31;
        Uri uri = this.uri;
        return ((((((partial + (uri != null ? uri.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.shouldShowSetting ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "FilterItemViewModel_{item_FilterItem=" + this.item + ", uri_Uri=" + this.uri + ", itemSelected_Boolean=" + this.itemSelected + ", shouldShowSetting_Boolean=" + this.shouldShowSetting + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final EpoxyModel<FilterItemView> id(long id) {
        super.id(id);
        return this;
    }
}
