/*
 * Provides the camera tile. Its only state is a click listener, which bind attaches to the
 * holder's root view, the inflated item view itself. addTo puts the model in an Epoxy controller,
 * createNewHolder supplies a CameraViewHolder, and both bind overrides repeat the same
 * cast-and-attach steps. Equality and hash depend on the base model and on whether a listener is
 * set, so the pre- and post-bind checks notice only a listener being added or removed.
 */
package app.gallery.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class CameraEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {

    /**
     * Null is allowed; binding then clears the root's click handler.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void bind(EpoxyHolder holder) {
        // A holder that is not a CameraViewHolder fails here with ClassCastException.
        CameraViewHolder cameraViewHolder = (CameraViewHolder) holder;
        Intrinsics.checkNotNullParameter(cameraViewHolder, "holder");
        View root = cameraViewHolder.root;
        // root is null only before the holder's bindView has run, and in that case this path
        // throws.
        if (root != null) {
            root.setOnClickListener(this.clickListener);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("root");
        throw null;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        // Registers the model with Epoxy's debug validation after adding it, so the later pre- and
        // post-bind checks have state to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyHolder createNewHolder() {
        return new CameraViewHolder();
    }

    @Override
    public final void bind(Object object) {
        // Same steps as the EpoxyHolder override.
        CameraViewHolder cameraViewHolder = (CameraViewHolder) object;
        Intrinsics.checkNotNullParameter(cameraViewHolder, "holder");
        View root = cameraViewHolder.root;
        if (root != null) {
            root.setOnClickListener(this.clickListener);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("root");
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CameraEpoxyModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        CameraEpoxyModel that = (CameraEpoxyModel) other;
        // Only whether a listener is set takes part in equality
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_camera;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        // Compares against the state recorded by addTo; setting or clearing the listener during
        // bind makes this fail.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final int hashCode() {
        // Example: base hash 1 with a listener gives 28629151 + 1 = 28629152, and replacing that
        // listener with another non-null one gives the same value.
        return super.hashCode() * 28629151 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this so the call can be chained while building models.
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "CameraEpoxyModel_{clickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        // Nothing to clean up on unbind.
    }
}
