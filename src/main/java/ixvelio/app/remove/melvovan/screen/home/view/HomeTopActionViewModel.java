/*
 * Epoxy model for the full-width home top action bar, built in code as a HomeTopActionView. It
 * carries a single click listener: bind stores it on the view, and handlePostBind sets that stored
 * listener on the binding's rootView and contentView. Equality and the hash depend only on the
 * Epoxy base state and whether the listener is null.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class HomeTopActionViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Compared only by nullness, so swapping one non-null listener for another does not count as a
     * model change.
     */
    public View.OnClickListener clickListener;

    // ================== Boilerplate Methods ==================
    @Override
    public final void addTo(EpoxyController controller) {
        // Unlike the title model, there are no required values to check after adding.
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object object) {
        ((HomeTopActionView) object).setClickListener(clickListener);
    }

    @Override
    public final void bind(Object object, EpoxyModel previous) {
        HomeTopActionView view = (HomeTopActionView) object;
        if (!(previous instanceof HomeTopActionViewModel)) {
            view.setClickListener(clickListener);
            return;
        }
        HomeTopActionViewModel prev = (HomeTopActionViewModel) previous;
        // The view is updated only when the listener switches between null and non-null.
        if ((clickListener == null) != (prev.clickListener == null)) {
            view.setClickListener(clickListener);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new HomeTopActionView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the bar fills the width and wraps its
        // height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HomeTopActionViewModel)) return false;
        if (!super.equals(obj)) return false;
        HomeTopActionViewModel other = (HomeTopActionViewModel) obj;
        return this.clickListener == null == (other.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        // Layout resources are never used, because buildView creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count, so the bar takes a whole row in a grid.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        HomeTopActionView view = (HomeTopActionView) object;
        // Epoxy's mutation check runs first. Both child views then receive the listener stored by
        // bind, and a null listener clears their click handling.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ((ConstraintLayout) view.binding.rootView).setOnClickListener(view.clickListener);
        ((LinearLayout) view.binding.contentView).setOnClickListener(view.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        HomeTopActionView view = (HomeTopActionView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        // The base hash gains 1 only when a listener is set.
        int i = super.hashCode() * 28629151;
        return i + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "HomeTopActionViewModel_{clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        HomeTopActionView view = (HomeTopActionView) object;
        // Clears only the view's stored field; the child views keep the listener they were last
        // given until the next post-bind.
        view.setClickListener(null);
    }
}
