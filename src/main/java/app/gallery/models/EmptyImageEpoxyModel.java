/*
 * Provides the add-photo placeholder. bind reads the LinearLayout from the AddPhotoViewHolder's
 * first delegated property and sets the model's click listener on it. The model is added through
 * addTo and gets its holder from createNewHolder, and both bind overrides do the same work. Beyond
 * the base model, its identity is only whether a listener is present, and the pre- and post-bind
 * hooks check that this has not changed since adding.
 */
package app.gallery.models;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class EmptyImageEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {

    /**
     * Null is allowed; binding then clears the layout's click handler.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void bind(EpoxyHolder holder) {
        AddPhotoViewHolder addPhotoViewHolder = (AddPhotoViewHolder) holder;
        // The view is looked up through the holder's delegate using properties[0], and the cast
        // expects that entry to be a LinearLayout.
        Intrinsics.checkNotNullParameter(addPhotoViewHolder, "holder");
        ((LinearLayout) addPhotoViewHolder.addPhoto.getValue(addPhotoViewHolder, AddPhotoViewHolder.properties[0])).setOnClickListener(this.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        // Adds the model first, then registers it for the debug checks run in the pre- and
        // post-bind hooks.
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyHolder createNewHolder() {
        return new AddPhotoViewHolder();
    }

    @Override
    public final void bind(Object object) {
        AddPhotoViewHolder addPhotoViewHolder = (AddPhotoViewHolder) object;
        // Same cast, null check and lookup as the EpoxyHolder override.
        Intrinsics.checkNotNullParameter(addPhotoViewHolder, "holder");
        ((LinearLayout) addPhotoViewHolder.addPhoto.getValue(addPhotoViewHolder, AddPhotoViewHolder.properties[0])).setOnClickListener(this.clickListener);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EmptyImageEpoxyModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        EmptyImageEpoxyModel that = (EmptyImageEpoxyModel) other;
        // Only whether a listener is set takes part in equality
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_empty_image_layout;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        // Fails if a listener was set or cleared while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final int hashCode() {
        // Two models that both have listeners hash alike even when the listeners differ; with base
        // 1, each gives 28629152.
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
        return "EmptyImageEpoxyModel_{clickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        // Nothing to clean up on unbind.
    }
}
