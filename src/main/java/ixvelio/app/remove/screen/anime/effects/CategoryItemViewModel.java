/*
 * Epoxy model for one category label in a CategoryItemView. addTo requires a category name;
 * selected and enabled start false, and the listener starts null. The bind methods copy the four
 * values into the view's fields, with the diffing bind copying only those that changed.
 * handlePostBind then applies them to the label text view, attaching the click listener only while
 * the item is enabled.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public final class CategoryItemViewModel extends EpoxyModel implements GeneratedModel {
    public String categoryName;
    /**
     * Bit 0 marks that categoryName was assigned and is the only bit addTo checks.
     */
    public final BitSet assignedFields = new BitSet(4);
    public boolean itemSelected = false;
    /**
     * With the default false, an item never set enabled shows as disabled and gets no click
     * listener.
     */
    public boolean itemEnabled = false;
    public View.OnClickListener clickListener = null;

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Guards handlePostBind, where getCategoryName would otherwise throw on a name that was
        // never set.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setCategoryName");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj) {
        CategoryItemView categoryItemView = (CategoryItemView) obj;
        categoryItemView.setClickListener(this.clickListener);
        categoryItemView.setItemEnabled(this.itemEnabled);
        categoryItemView.setItemSelected(this.itemSelected);
        categoryItemView.setCategoryName(this.categoryName);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        CategoryItemView categoryItemView = (CategoryItemView) obj;
        if (!(epoxyModel instanceof CategoryItemViewModel)) {
            categoryItemView.setClickListener(this.clickListener);
            categoryItemView.setItemEnabled(this.itemEnabled);
            categoryItemView.setItemSelected(this.itemSelected);
            categoryItemView.setCategoryName(this.categoryName);
            return;
        }
        CategoryItemViewModel other = (CategoryItemViewModel) epoxyModel;
        // Listeners are compared by presence only, so swapping one non-null listener for another
        // does not update the view here.
        if ((this.clickListener == null) != (other.clickListener == null)) {
            categoryItemView.setClickListener(this.clickListener);
        }
        if (this.itemEnabled != other.itemEnabled) {
            categoryItemView.setItemEnabled(this.itemEnabled);
        }
        if (this.itemSelected != other.itemSelected) {
            categoryItemView.setItemSelected(this.itemSelected);
        }
        String str = this.categoryName;
        String str2 = other.categoryName;
        if (str != null ? !str.equals(str2) : str2 != null) {
            categoryItemView.setCategoryName(this.categoryName);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        CategoryItemView categoryItemView = new CategoryItemView(viewGroup.getContext());
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: the width follows the label and the height
        // fills the parent.
        categoryItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
        return categoryItemView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        // Compares the same four values the diffing bind checks, again with the listener by
        // presence.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CategoryItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CategoryItemViewModel other = (CategoryItemViewModel) obj;
        other.getClass();
        String str = this.categoryName;
        if (str != null ? !str.equals(other.categoryName) : other.categoryName != null) {
            return false;
        }
        if (this.itemSelected != other.itemSelected) {
            return false;
        }
        if (this.itemEnabled != other.itemEnabled) {
            return false;
        }
        return (this.clickListener == null) == (other.clickListener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Each item claims every span.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(Object obj, int i) {
        CategoryItemView categoryItemView = (CategoryItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Reads back the view's own fields, so the values stored by either bind method are what
        // the label shows.
        TextView textView = categoryItemView.binding.labelText;
        textView.setText(categoryItemView.getCategoryName());
        textView.setSelected(categoryItemView.itemSelected);
        textView.setEnabled(categoryItemView.itemEnabled);
        View.OnClickListener onClickListener = categoryItemView.clickListener;
        // Example: a listener is set but itemEnabled is false, so null is attached and taps on the
        // label do nothing.
        if (onClickListener == null || !Boolean.valueOf(categoryItemView.itemEnabled).booleanValue()) {
            onClickListener = null;
        }
        textView.setOnClickListener(onClickListener);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        CategoryItemView categoryItemView = (CategoryItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        int hashCode = (super.hashCode() * 28629151) + 0;
        String str = this.categoryName;
        return (((hashCode + (str != null ? str.hashCode() : 0)) * 31 + (this.itemSelected ? 1 : 0)) * 31
                + (this.itemEnabled ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        return "CategoryItemViewModel_{categoryName_String=" + this.categoryName + ", itemSelected_Boolean="
                + this.itemSelected + ", itemEnabled_Boolean=" + this.itemEnabled + ", clickListener_OnClickListener="
                + this.clickListener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object obj) {
        ((CategoryItemView) obj).setClickListener(null);
    }
}
