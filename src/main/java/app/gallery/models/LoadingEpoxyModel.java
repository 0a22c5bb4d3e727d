/*
 * Provides a loading row with no data: it inflates the loading layout into a LoadingViewHolder and
 * sets nothing on it. addTo adds the model to the controller with debug validation, and the pre-
 * and post-bind hooks still run those checks. Two instances are equal whenever the base model
 * comparison says so, and the hash is the base hash times a fixed constant.
 */
package app.gallery.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;

public final class LoadingEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        // Registers the model for the debug checks after adding it to the controller.
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyHolder createNewHolder() {
        return new LoadingViewHolder();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LoadingEpoxyModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        // There are no fields of its own, so passing the base check is enough.
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.loading_layout;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        // With no fields of its own, only a change in base model state can make this check fail.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final int hashCode() {
        // Example: base hash 2 gives 923521 * 2 = 1847042.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this so the call can be chained while building models.
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "LoadingEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        // Nothing to clean up on unbind.
    }
}
