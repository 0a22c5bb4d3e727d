/*
 * Epoxy model that builds an AddPhotoItemViewLarge in code and carries one click listener to it:
 * bind hands the listener to setClickListener, handlePostBind installs the view's clickListener
 * field with setOnClickListener, and unbind passes null. Diffing treats the listener by presence
 * only, both in equals and hashCode and in the two-argument bind. Pre- and post-bind hooks check
 * that the model did not change after it was added to a controller.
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

public final class AddPhotoItemViewLargeModel extends EpoxyModel implements GeneratedModel
{

    public View.OnClickListener clickListener;

    @Override
    public final void addTo(EpoxyController controller) {
        // The base addTo adds the model; addWithDebugValidation then records its state so the pre-
        // and post-bind checks can detect later changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object obj) {
        ((AddPhotoItemViewLarge) obj).setClickListener(clickListener);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        AddPhotoItemViewLarge view = (AddPhotoItemViewLarge) obj;
        // With no previous model of this type there is nothing to compare, so the listener is
        // always passed on.
        if (!(previousModel instanceof AddPhotoItemViewLargeModel)) {
            view.setClickListener(this.clickListener);
        } else {
            AddPhotoItemViewLargeModel that = (AddPhotoItemViewLargeModel) previousModel;
            View.OnClickListener listener = this.clickListener;
            // Click listeners are compared only by presence
            if ((listener == null ? 1 : 0) != (that.clickListener == null ? 1 : 0)) {
                // Called only when exactly one of the two listeners is null; two present listeners
                // leave the view untouched here.
                view.setClickListener(listener);
            }
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context ctx = parent.getContext();
        Intrinsics.checkNotNullParameter(ctx, "context");
        AddPhotoItemViewLarge view = new AddPhotoItemViewLarge(ctx, null);
        // Unlike the color tile, this view fills the parent's width and wraps its height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddPhotoItemViewLargeModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AddPhotoItemViewLargeModel that = (AddPhotoItemViewLargeModel) obj;
        // True when both listeners are null or both non-null, after the base model's equality has
        // already passed.
        return (clickListener == null ? 1 : 0) == (that.clickListener == null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is never a default layout to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column, so in a grid the large photo tile sits alone on its row.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        // A fixed view type of 0 is returned for every instance of this model.
        return 0;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        AddPhotoItemViewLarge view = (AddPhotoItemViewLarge) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Installs the listener after binding has finished, reading it back from the view's public
        // field.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        // Throws if the model was altered between being added and this bind, using the message to
        // say which stage.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final int hashCode() {
        // A present listener adds 1 and a null one adds 0, so hash and equals agree on presence
        // only.
        return super.hashCode() * 28629151 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // Prints the listener followed by the base model's own text form.
        return "AddPhotoItemViewLargeModel_{clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        ((AddPhotoItemViewLarge) obj).setClickListener(null);
    }

}
