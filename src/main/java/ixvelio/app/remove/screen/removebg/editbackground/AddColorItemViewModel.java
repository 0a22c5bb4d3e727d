/*
 * Epoxy model that builds an AddColorItemView in code and carries one click listener to it.
 * Binding stores the listener in the view's field, handlePostBind then applies it with
 * setOnClickListener, and unbind clears the field. equals and hashCode look only at whether a
 * listener is present, so two models with different non-null listeners count as equal for diffing.
 * Validation hooks check that the model did not change after being added to the controller.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;

public final class AddColorItemViewModel extends EpoxyModel implements GeneratedModel
{

    public View.OnClickListener clickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        // addWithDebugValidation remembers the model's state at add time, which the later
        // validateStateHasNotChangedSinceAdded calls compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object obj) {
        ((AddColorItemView) obj).setClickListener(clickListener);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        AddColorItemView view = (AddColorItemView) obj;
        // A previous model of another type gives nothing to diff against, so the listener is set
        // unconditionally.
        if (!(previousModel instanceof AddColorItemViewModel)) {
            view.setClickListener(this.clickListener);
        } else {
            AddColorItemViewModel that = (AddColorItemViewModel) previousModel;
            View.OnClickListener listener = this.clickListener;
            // Click listeners are compared only by presence
            if ((listener == null ? 1 : 0) != (that.clickListener == null ? 1 : 0)) {
                // Reached only when one side is null and the other not; when both are present the
                // view keeps the listener it already stores.
                view.setClickListener(listener);
            }
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context ctx = parent.getContext();
        Intrinsics.checkNotNullParameter(ctx, "context");
        AddColorItemView view = new AddColorItemView(ctx, null);
        // Wrap-content in both directions, so the tile sizes to its inflated layout.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddColorItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AddColorItemViewModel that = (AddColorItemViewModel) obj;
        // Each side maps null to 1 and a present listener to 0, so this is true when both are null
        // or both are non-null.
        return (clickListener == null ? 1 : 0) == (that.clickListener == null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Epoxy uses buildView for this model, so no layout resource exists and asking for one
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the tile take a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        AddColorItemView view = (AddColorItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind, so the listener bound from this model becomes the card's real click
        // handler only here.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final int hashCode() {
        // Adds 1 for a present listener and 0 for null, matching equals; e.g. a super hash of 2
        // with a listener gives 2 × 28629151 + 1 = 57258303.
        return super.hashCode() * 28629151 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this typed as EpoxyModel so calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "AddColorItemViewModel_{clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        ((AddColorItemView) obj).setClickListener(null);
    }

}
