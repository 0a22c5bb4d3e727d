/*
 * Epoxy model for a fixed Space8dp spacer view in the background lists. It has no properties, so
 * binding, diffing and unbinding do nothing beyond the Epoxy base class. buildView inflates the
 * space_8dp layout into a new Space8dp, and the spacer takes a full row in a grid.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixvelio.app.remove.R;

public final class Space8dpModel extends EpoxyModel implements GeneratedModel {

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object obj) {
        Space8dp space8dp = (Space8dp) obj;
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        Space8dp space8dp = (Space8dp) obj;
        if (!(previousModel instanceof Space8dpModel)) {
            return;
        }
        ((Space8dpModel) previousModel).getClass();
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        Space8dp space8dp = new Space8dp(context, null);
        LayoutInflater.from(context).inflate(R.layout.space_8dp, space8dp);
        space8dp.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return space8dp;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Space8dpModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        Space8dp space8dp = (Space8dp) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        Space8dp space8dp = (Space8dp) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power, which keeps the hash in the same 31-based pattern as
        // the other generated models.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "Space8dpModel_{}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        Space8dp space8dp = (Space8dp) obj;
    }
}
