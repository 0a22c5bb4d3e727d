/*
 * Epoxy model for FilterItemNoneView whose only state is an optional click listener. The builder
 * wraps the model-level listener so it can serve as a plain view listener. bind copies it into the
 * view, and handlePostBind sizes the card from dimension resources and attaches the listener.
 * equals and hashCode see the listener only as present or absent.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class FilterItemNoneViewModel extends EpoxyModel<FilterItemNoneView> implements GeneratedModel<FilterItemNoneView> {

    public WrappedEpoxyModelClickListener clickListener;

    // The builder setter Epoxy generates (the decompile lost it).
    public final FilterItemNoneViewModel clickListener(OnModelClickListener<FilterItemNoneViewModel, FilterItemNoneView> clickListener) {
        // Reports the change to Epoxy before the field is written, so Epoxy can check that the
        // model may still be modified.
        onMutation();
        // A null argument clears the listener. Otherwise it is wrapped so that the view's setter,
        // which takes a View.OnClickListener, can hold it.
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }

    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // No attribute is required, so adding this model does not fail over unset values.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View buildView = new FilterItemNoneView(context, null);
        // Starts as wrap-content. handlePostBind later overwrites both sizes with fixed
        // dimensions.
        buildView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return buildView;
    }

    @Override
    public final void bind(FilterItemNoneView filterItemNoneView) {
        filterItemNoneView.setClickListener(this.clickListener);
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
    public final void handlePreBind(EpoxyViewHolder holder, FilterItemNoneView filterItemNoneView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(FilterItemNoneView filterItemNoneView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ViewGroup.LayoutParams layoutParams = filterItemNoneView.getLayoutParams();
        // Writes into the layout params set in buildView, giving the card the fixed filter-option
        // width and height.
        layoutParams.width = filterItemNoneView.getResources().getDimensionPixelSize(R.dimen.editor_filter_option_width);
        layoutParams.height = filterItemNoneView.getResources().getDimensionPixelSize(R.dimen.editor_filter_option_height);
        // A null stored listener clears the card's click handling.
        filterItemNoneView.setOnClickListener(filterItemNoneView.getClickListener());
    }

    @Override
    public final void bind(FilterItemNoneView filterItemNoneView, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof FilterItemNoneViewModel)) {
            filterItemNoneView.setClickListener(this.clickListener);
        } else {
            // Copied only when presence changes, the same null-only test that equals uses.
            if ((this.clickListener == null) != (((FilterItemNoneViewModel) previousModel).clickListener == null)) {
                filterItemNoneView.setClickListener(this.clickListener);
            }
        }
    }

    @Override
    public final void unbind(FilterItemNoneView filterItemNoneView) {
        // Clears only the stored reference. The listener already on the card stays until the next
        // post-bind.
        filterItemNoneView.setClickListener(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterItemNoneViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FilterItemNoneViewModel filterItemNoneViewModel = (FilterItemNoneViewModel) o;
        return (this.clickListener == null) == (filterItemNoneViewModel.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // Adds 1 to the scaled base hash when a listener is present, in line with equals.
        return (super.hashCode() * 28629151) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<FilterItemNoneView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "FilterItemNoneViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

}
