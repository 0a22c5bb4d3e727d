/*
 * Epoxy model that builds a SkyBackgroundItemView in code and pushes a photo background, a
 * selected flag, a loading flag and a click listener into it. addTo needs bit 0 of
 * assignedAttributes to mark the background as set. Binding then copies the fields into the view,
 * either all of them or only those that differ from the model bound before. handlePostBind calls
 * the view's updateUi so the view redraws from the values just set. equals and hashCode cover the
 * same four values, and the listener counts only by whether it is present.
 */
package ixvelio.app.remove.screen.skywizard;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.data.PhotoBackground;

public final class SkyBackgroundItemModel extends EpoxyModel<SkyBackgroundItemView> implements GeneratedModel<SkyBackgroundItemView> {
    /**
     * Compared only as null or non-null in equals, hashCode and the diff bind, so swapping one
     * non-null listener for another is not seen as a change.
     */
    public WrappedEpoxyModelClickListener clickListener_OnClickListener;
    public PhotoBackground photoBackground_PhotoBackground;
    /**
     * Bit 0 records that the photo background was set, and addTo throws if it is clear. No code in
     * this class sets a bit, so whoever assigns the background must also set bit 0.
     */
    public final BitSet assignedAttributes = new BitSet(4);
    public boolean itemSelected_Boolean = false;
    public boolean loading_Boolean = false;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after the model is already added, so a model without a background still fails
        // here with IllegalStateException.
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setPhotoBackground");
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        SkyBackgroundItemView skyBackgroundItemView = new SkyBackgroundItemView(context, null);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        skyBackgroundItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return skyBackgroundItemView;
    }

    @Override
    public final void bind(SkyBackgroundItemView skyBackgroundItemView) {
        skyBackgroundItemView.setClickListener(this.clickListener_OnClickListener);
        skyBackgroundItemView.setLoading(this.loading_Boolean);
        skyBackgroundItemView.setItemSelected(this.itemSelected_Boolean);
        skyBackgroundItemView.setPhotoBackground(this.photoBackground_PhotoBackground);
    }

    @Override
    public final void bind(SkyBackgroundItemView skyBackgroundItemView, EpoxyModel<?> previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof SkyBackgroundItemModel)) {
            skyBackgroundItemView.setClickListener(this.clickListener_OnClickListener);
            skyBackgroundItemView.setLoading(this.loading_Boolean);
            skyBackgroundItemView.setItemSelected(this.itemSelected_Boolean);
            skyBackgroundItemView.setPhotoBackground(this.photoBackground_PhotoBackground);
            return;
        }
        SkyBackgroundItemModel that = (SkyBackgroundItemModel) previouslyBoundModel;
        WrappedEpoxyModelClickListener clickListener = this.clickListener_OnClickListener;
        // Only a switch between null and non-null sets a new listener. For example, listener A
        // replaced by listener B leaves A on the view.
        if ((clickListener == null) != (that.clickListener_OnClickListener == null)) {
            skyBackgroundItemView.setClickListener(clickListener);
        }
        boolean loading = this.loading_Boolean;
        if (loading != that.loading_Boolean) {
            skyBackgroundItemView.setLoading(loading);
        }
        boolean itemSelected = this.itemSelected_Boolean;
        if (itemSelected != that.itemSelected_Boolean) {
            skyBackgroundItemView.setItemSelected(itemSelected);
        }
        PhotoBackground photoBackground = this.photoBackground_PhotoBackground;
        PhotoBackground photoBackground2 = that.photoBackground_PhotoBackground;
        // Returns early when both backgrounds are null or equal; in any other case the new
        // background is set on the view.
        if (photoBackground != null) {
            if (photoBackground.equals(photoBackground2)) {
                return;
            }
        } else if (photoBackground2 == null) {
            return;
        }
        skyBackgroundItemView.setPhotoBackground(this.photoBackground_PhotoBackground);
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SkyBackgroundItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SkyBackgroundItemModel that = (SkyBackgroundItemModel) obj;
        that.getClass();
        PhotoBackground photoBackground = this.photoBackground_PhotoBackground;
        if (photoBackground == null ? that.photoBackground_PhotoBackground != null : !photoBackground.equals(that.photoBackground_PhotoBackground)) {
            return false;
        }
        if (this.itemSelected_Boolean != that.itemSelected_Boolean) {
            return false;
        }
        if (this.loading_Boolean != that.loading_Boolean) {
            return false;
        }
        return (this.clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource and asking for one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(SkyBackgroundItemView skyBackgroundItemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        skyBackgroundItemView.updateUi();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, SkyBackgroundItemView skyBackgroundItemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth power. The fields after it are folded in by 31 in the same
        // order that equals checks them.
        int hashCode = (super.hashCode() * 28629151) + 0;
        PhotoBackground photoBackground = this.photoBackground_PhotoBackground;
        return (((((hashCode + (photoBackground != null ? photoBackground.hashCode() : 0)) * 31) + (this.itemSelected_Boolean ? 1 : 0)) * 31) + (this.loading_Boolean ? 1 : 0)) * 31 + (this.clickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<SkyBackgroundItemView> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "SkyBackgroundItemViewModel_{photoBackground_PhotoBackground=" + this.photoBackground_PhotoBackground
                + ", itemSelected_Boolean=" + this.itemSelected_Boolean
                + ", loading_Boolean=" + this.loading_Boolean
                + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(SkyBackgroundItemView skyBackgroundItemView) {
        skyBackgroundItemView.setClickListener(null);
    }
}
