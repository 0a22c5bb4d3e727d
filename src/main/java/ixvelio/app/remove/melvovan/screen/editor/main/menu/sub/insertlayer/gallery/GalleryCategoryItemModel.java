/*
 * An Epoxy model for one category item in the gallery list. It carries a title, a selected flag
 * and a click listener, and hands them to a GalleryCategoryView that it builds in code. Binding
 * copies these values into the view's fields: all of them on a full bind, or only those that
 * changed when the previous model has the same type. handlePostBind then pushes the view's fields
 * into its label, selection state and click listener. equals and hashCode cover the same three
 * values, with the listener compared only as null or non-null; Epoxy uses them to decide whether a
 * row needs rebinding.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import app.binding.LabeledTextBinding;

import java.util.BitSet;

public final class GalleryCategoryItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Bit 0 marks that the title was set; addTo refuses the model while that bit is clear.
     */
    public final BitSet requiredFields = new BitSet(3);
    public String title;
    public boolean itemSelected = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        // The title check runs after the model has been added and validated, so a missing title
        // surfaces as an IllegalStateException from addTo.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object obj) {
        GalleryCategoryView galleryCategoryView = (GalleryCategoryView) obj;
        galleryCategoryView.setClickListener(this.clickListener);
        galleryCategoryView.setItemSelected(this.itemSelected);
        galleryCategoryView.setTitle(this.title);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        GalleryCategoryView galleryCategoryView = (GalleryCategoryView) obj;
        if (!(previousModel instanceof GalleryCategoryItemModel)) {
            galleryCategoryView.setClickListener(this.clickListener);
            galleryCategoryView.setItemSelected(this.itemSelected);
            galleryCategoryView.setTitle(this.title);
            return;
        }
        GalleryCategoryItemModel galleryCategoryItemModel = (GalleryCategoryItemModel) previousModel;
        if ((this.clickListener == null) != (galleryCategoryItemModel.clickListener == null)) {
            galleryCategoryView.setClickListener(this.clickListener);
        }
        boolean itemSelected = this.itemSelected;
        if (itemSelected != galleryCategoryItemModel.itemSelected) {
            galleryCategoryView.setItemSelected(itemSelected);
        }
        String title = this.title;
        String previousTitle = galleryCategoryItemModel.title;
        // Null-safe comparison: two nulls or two equal strings skip setTitle; any other pair sets
        // the new title.
        if (title != null) {
            if (title.equals(previousTitle)) {
                return;
            }
        } else if (previousTitle == null) {
            return;
        }
        galleryCategoryView.setTitle(this.title);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        GalleryCategoryView galleryCategoryView = new GalleryCategoryView(parent.getContext());
        // -2 is wrap_content, used here for both width and height.
        galleryCategoryView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return galleryCategoryView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GalleryCategoryItemModel) || !super.equals(obj)) {
            return false;
        }
        GalleryCategoryItemModel galleryCategoryItemModel = (GalleryCategoryItemModel) obj;
        galleryCategoryItemModel.getClass();
        String str = this.title;
        if (str == null ? galleryCategoryItemModel.title == null : str.equals(galleryCategoryItemModel.title)) {
            return this.itemSelected == galleryCategoryItemModel.itemSelected && (this.clickListener == null) == (galleryCategoryItemModel.clickListener == null);
        }
        return false;
    }

    @Override
    public final int getDefaultLayout() {
        // The view is created in buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so in a grid each category takes a full row.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        GalleryCategoryView galleryCategoryView = (GalleryCategoryView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        LabeledTextBinding labeledTextBinding = galleryCategoryView.binding;
        // This applies the values that bind stored on the view. The view's setters only store
        // fields, so without this step the label, selection and click handling would not change.
        labeledTextBinding.labelText.setText(galleryCategoryView.title);
        labeledTextBinding.root.setSelected(galleryCategoryView.itemSelected);
        galleryCategoryView.setOnClickListener(galleryCategoryView.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        // Mixes the superclass hash with the title, the selection and the listener's nullness.
        // These are the values equals compares, so equal models hash alike.
        int hashCode = (super.hashCode() * 28629151) + (this.title != null ? this.title.hashCode() : 0);
        return (((hashCode * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /** The builder form of id(key), as Epoxy's generated models have it. */
    @Override
    public final GalleryCategoryItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Clears the click listener when the view is unbound, so a recycled view no longer holds this
     * model's listener.
     */
    @Override
    public final void unbind(Object obj) {
        ((GalleryCategoryView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        // Lists the three bound fields, followed by the superclass text, for debugging.
        return "GalleryCategoryItemViewModel_{title_String=" + this.title + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
