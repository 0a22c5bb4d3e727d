/*
 * Epoxy model that builds CropItemView instances in code and feeds them a title, icon, selection
 * flag and click listener. bind copies values into the view's fields. When it gets a previous
 * model of the same type, it copies only the values that differ. handlePostBind then pushes them
 * into the child views: the icon image, the title text, and the selected state and click listener
 * on the root layout. equals and hashCode cover the same four values, with the listener judged
 * only by whether it is null, so they also decide when Epoxy's diffing sees the model as changed.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.VideoThumbnailBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public final class CropItemViewModel extends EpoxyModel<CropItemView> implements GeneratedModel<CropItemView> {

    // Tracks which required attributes have been set; bit 0 stands for the title.
    public final BitSet setFlags = new BitSet(4);
    /**
     * Defaults to 0. handlePostBind treats 0 like any value at or below zero and sets no image
     * resource.
     */
    public int icon;

    public boolean itemSelected;

    public View.OnClickListener clickListener;

    public String title;


    public CropItemViewModel() {
        this.icon = 0;
        this.itemSelected = false;
        this.clickListener = null;
    }

    @Override
    public final void addTo(EpoxyController modelCollector) {
        modelCollector.addInternal(this);
        addWithDebugValidation(modelCollector);
        // The model has already been handed to the controller, so a missing title throws
        // IllegalStateException after registration rather than before.
        if (!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View buildView = new CropItemView(parent.getContext());
        // Both dimensions are wrap-content (-2).
        buildView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return buildView;
    }

    @Override
    public final void bind(CropItemView cropItemView) {
        cropItemView.setIcon(this.icon);
        cropItemView.setClickListener(this.clickListener);
        cropItemView.setItemSelected(this.itemSelected);
        cropItemView.setTitle(this.title);
    }

    @Override
    public final int getDefaultLayout() {
        // Views always come from buildView, so there is no layout resource id to return.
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
    public final void handlePreBind(EpoxyViewHolder holder, CropItemView cropItemView, int position) {
        // Fails when the model's values differ from those it had when it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(CropItemView cropItemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Example: an icon of 0, or the view's default -1, becomes null and the image view is left
        // untouched. A positive resource id is set as the image.
        Number number = cropItemView.icon;
        if (number.intValue() <= 0) {
            number = null;
        }
        VideoThumbnailBinding videoThumbnailBinding = cropItemView.binding;
        if (number != null) {
            ((AppCompatImageView) videoThumbnailBinding.container).setImageResource(number.intValue());
        }
        ((TextView) videoThumbnailBinding.contentView).setText(cropItemView.getTitle());
        ConstraintLayout constraintLayout = (ConstraintLayout) videoThumbnailBinding.panelView;
        // Selection and the click listener go on the root layout, so the whole item shows the
        // state and takes the taps.
        constraintLayout.setSelected(cropItemView.itemSelected);
        constraintLayout.setOnClickListener(cropItemView.clickListener);
    }

    @Override
    public final void bind(CropItemView cropItemView, EpoxyModel<?> previousModel) {
        // A missing previous model, or one of another type, means every value is copied, the same
        // as the one-argument bind.
        if (!(previousModel instanceof CropItemViewModel)) {
            cropItemView.setIcon(this.icon);
            cropItemView.setClickListener(this.clickListener);
            cropItemView.setItemSelected(this.itemSelected);
            cropItemView.setTitle(this.title);
            return;
        }
        CropItemViewModel previousCropItemViewModel = (CropItemViewModel) previousModel;
        if (this.icon != previousCropItemViewModel.icon) {
            cropItemView.setIcon(this.icon);
        }
        // Listeners are compared only by null-ness, matching equals. When both models hold a
        // non-null listener, nothing is copied here.
        if ((this.clickListener == null) != (previousCropItemViewModel.clickListener == null)) {
            cropItemView.setClickListener(this.clickListener);
        }
        if (this.itemSelected != previousCropItemViewModel.itemSelected) {
            cropItemView.setItemSelected(this.itemSelected);
        }
        String string = this.title;
        // Null-safe title check: the title is copied when exactly one side is null or when both
        // strings differ.
        if (string != null ? !string.equals(previousCropItemViewModel.title) : previousCropItemViewModel.title != null) {
            cropItemView.setTitle(this.title);
        }
    }

    @Override
    public final void unbind(CropItemView cropItemView) {
        // Only the stored listener reference is dropped. Icon, title and selection stay until the
        // next bind.
        cropItemView.setClickListener(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CropItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CropItemViewModel cropItemViewModel = (CropItemViewModel) o;
        String str = this.title;
        if (str != null ? !str.equals(cropItemViewModel.title) : cropItemViewModel.title != null) {
            return false;
        }
        if (this.icon != cropItemViewModel.icon) {
            return false;
        }
        if (this.itemSelected != cropItemViewModel.itemSelected) {
            return false;
        }
        // The listener counts only by presence. Two models that differ only in which non-null
        // listener they hold are equal.
        return (this.clickListener == null) == (cropItemViewModel.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // Folds the same values as equals, in order, onto the base model's hash with factor 31. A
        // null title adds 0, and the listener adds 1 only when present.
        int result = super.hashCode() * 28629151;
        String str = this.title;
        return ((((((result + (str != null ? str.hashCode() : 0)) * 31) + this.icon) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "CropItemViewModel_{title_String=" + this.title + ", icon_Int=" + this.icon + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final EpoxyModel<CropItemView> id(long id) {
        super.id(id);
        return this;
    }
}
