/*
 * Epoxy model for one adjustment menu item drawn by AdjustItemView. Builder setters record title,
 * icon, selection and click listener, and bind copies them into the view, using a diff path that
 * skips unchanged fields. handlePostBind then pushes the view's values into its inflated binding
 * and tints the icon by selection. addTo refuses a model whose title was never set.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;


import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.binding.EditorAdjustmentItemBinding;

import java.util.BitSet;

import ixvelio.app.remove.R;

public final class AdjustItemModel extends EpoxyModel implements GeneratedModel {
    public String title;
    /**
     * Tracks which attributes were set explicitly; only bit 0 (title) is checked, in addTo.
     */
    public final BitSet assignedAttributes;
    public int icon;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    public AdjustItemModel() {
        BitSet bitSet = new BitSet(4);
        this.assignedAttributes = bitSet;
        this.icon = 0;
        this.itemSelected = false;
        this.clickListener = null;
    }

    // The builder setters Epoxy generates (the decompile lost them); title marks bit 0.
    public final AdjustItemModel title(String title) {
        this.assignedAttributes.set(0);
        this.onMutation();
        this.title = title;
        return this;
    }

    /**
     * onMutation runs before each change so Epoxy can reject edits made after the model was added
     * to a controller.
     */
    public final AdjustItemModel icon(int icon) {
        this.onMutation();
        this.icon = icon;
        return this;
    }

    public final AdjustItemModel itemSelected(boolean itemSelected) {
        this.onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public final AdjustItemModel clickListener(View.OnClickListener clickListener) {
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * The title check runs after the model is added, so a missing title fails with
     * IllegalStateException during the model build.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if(!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object object) {
        AdjustItemView holder = (AdjustItemView)object;
        holder.setIcon(this.icon);
        holder.setClickListener(this.clickListener);
        holder.setItemSelected(this.itemSelected);
        holder.setTitle(this.title);
    }

    /**
     * Compares with the previous model and sets only the fields that differ; a previous model of
     * another type gets a full bind. The listener is reset only when it changes between null and
     * non-null, so swapping one non-null listener for another does not reach the view here.
     */
    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        AdjustItemView holder = (AdjustItemView)object;
        if(!(previousModel instanceof AdjustItemModel)) {
            holder.setIcon(this.icon);
            holder.setClickListener(this.clickListener);
            holder.setItemSelected(this.itemSelected);
            holder.setTitle(this.title);
            return;
        }
        AdjustItemModel adjustItemViewModel = (AdjustItemModel)previousModel;
        if(this.icon != adjustItemViewModel.icon) {
            holder.setIcon(this.icon);
        }
        if(this.clickListener == null != (adjustItemViewModel.clickListener == null)) {
            holder.setClickListener(this.clickListener);
        }
        boolean z = this.itemSelected;
        if(z != adjustItemViewModel.itemSelected) {
            holder.setItemSelected(z);
        }
        String title = this.title;
        String s = adjustItemViewModel.title;
        if(title != null) {
            if(!title.equals(s)) {
                holder.setTitle(this.title);
            }
        }
        else if(s != null) {
            holder.setTitle(this.title);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // Built in code with wrap_content width and height, which is why getDefaultLayout throws
        // instead of returning a layout.
        View view = new AdjustItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof AdjustItemModel)) {
            return false;
        }
        // Superclass equality runs first, then title, icon, selection and listener presence, so
        // two models with different non-null listeners still count as equal.
        if(!super.equals(o)) {
            return false;
        }
        AdjustItemModel adjustItemViewModel = (AdjustItemModel)o;
        if(adjustItemViewModel == null) {
            throw null;
        }
        String title = this.title;
        String s = adjustItemViewModel.title;
        if(title != null) {
            if(!title.equals(s)) {
                return false;
            }
        }
        else if(s != null) {
            return false;
        }
        if(this.icon != adjustItemViewModel.icon) {
            return false;
        }
        if(this.itemSelected != adjustItemViewModel.itemSelected) {
            return false;
        }
        return this.clickListener == null == (adjustItemViewModel.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each item take a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        // Reads from the view, not the model, so it shows what bind just set.
        AdjustItemView adjustItemView = (AdjustItemView)object;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        Number number = adjustItemView.icon;
        // Only positive icon ids are applied. The view starts at -1, so an item with no icon set
        // keeps whatever image the binding already shows.
        if(number.intValue() <= 0) {
            number = null;
        }
        EditorAdjustmentItemBinding editorAdjustmentItemBinding = adjustItemView.binding;
        if(number != null) {
            int iconRes = number.intValue();
            editorAdjustmentItemBinding.icon.setImageResource(iconRes);
        }
        editorAdjustmentItemBinding.title.setText(adjustItemView.getTitle());
        boolean selected = adjustItemView.itemSelected;
        View root = editorAdjustmentItemBinding.root;
        root.setSelected(selected);
        root.setOnClickListener(adjustItemView.clickListener);
        // Selected items tint the icon blue_500 and others ink_500; the root's selected state and
        // click listener follow the same fields.
        int colorRes = adjustItemView.itemSelected ? R.color.blue_500 : R.color.ink_500;
        Context context = adjustItemView.getContext();
        int color = ContextCompat.getColor(context, colorRes);
        editorAdjustmentItemBinding.icon.setColorFilter(color);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        AdjustItemView adjustItemView = (AdjustItemView)object;
        // Throws if the model changed between being added and being bound; the holder is cast but
        // not otherwise used.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        // Mixes the superclass hash with title, icon, selection and listener presence, multiplying
        // by 31 between fields, so the same fields as equals decide it.
        int hash = super.hashCode() * 28629151;
        String title = this.title;
        return (((hash + (title != null ? title.hashCode() : 0)) * 31 + this.icon) * 31 + (this.itemSelected ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "AdjustItemViewModel_{title_String=" + this.title + ", icon_Int=" + this.icon + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Drops the view's stored listener on unbind; the root's listener is replaced at the next
     * handlePostBind.
     */
    @Override
    public final void unbind(Object object) {
        ((AdjustItemView)object).setClickListener(null);
    }
}
