/*
 * An Epoxy model that creates a TemplateItemView in code and pushes its item, gridCol and click
 * listener into that view. When Epoxy rebinds against a previous model of the same class, only the
 * values that differ are pushed again; against anything else, every setter runs. addTo rejects the
 * model unless assignedAttributes has bits 0 and 1 set. The pre- and post-bind hooks check that
 * the model was not changed after being added, and the view's own bind() runs last.
 */
package app.template.list;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import ixvelio.app.remove.melvovan.data.template.Template;

public final class TemplateListItemModel extends EpoxyModel<TemplateItemView> implements GeneratedModel<TemplateItemView> {
    public Template item;
    public String gridCol;
    /**
     * Optional, unlike item and gridCol, so no assignedAttributes bit is checked for it in addTo.
     */
    public View.OnClickListener clickListener = null;
    // Tracks which required attributes have been set (bit 0: item, bit 1: gridCol)
    public final BitSet assignedAttributes = new BitSet(4);

    @Override
    public final void bind(TemplateItemView templateItemView) {
        templateItemView.setClickListener(clickListener);
        templateItemView.setGridCol(gridCol);
        // The load-more hook is always cleared, so this model never gives the view one.
        templateItemView.setLoadMore(null);
        templateItemView.setItem(item);
    }

    @Override
    public final void bind(TemplateItemView templateItemView, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to compare against, so this
        // falls back to the same full bind as the one-argument overload.
        if (!(previousModel instanceof TemplateListItemModel)) {
            templateItemView.setClickListener(clickListener);
            templateItemView.setGridCol(gridCol);
            templateItemView.setLoadMore(null);
            templateItemView.setItem(item);
            return;
        }
        TemplateListItemModel templateListItemModel = (TemplateListItemModel) previousModel;
        // Listeners are compared only by whether they are null, matching equals; swapping one
        // non-null listener for another therefore leaves the view holding the old one.
        if ((clickListener == null) != (templateListItemModel.clickListener == null)) {
            templateItemView.setClickListener(clickListener);
        }
        String str = gridCol;
        String str2 = templateListItemModel.gridCol;
        // A null-safe inequality test: both null counts as equal, and exactly one null counts as
        // changed.
        if (str != null ? !str.equals(str2) : str2 != null) {
            templateItemView.setGridCol(gridCol);
        }
        Template template = item;
        Template template2 = templateListItemModel.item;
        if (template != null ? !template.equals(template2) : template2 != null) {
            templateItemView.setItem(item);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        TemplateItemView templateItemViewV_ = new TemplateItemView(parent.getContext(), null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and
        // takes its own content's height.
        templateItemViewV_.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return templateItemViewV_;
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // The base registration runs first, so a missing attribute throws only after the model has
        // already been handed to the controller.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // gridCol is checked before item, so a model missing both reports the gridCol message.
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setGridCol");
        }
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes only from buildView, so Epoxy must never ask this model for a layout
        // resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TemplateListItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TemplateListItemModel templateListItemModel = (TemplateListItemModel) o;
        templateListItemModel.getClass();
        Template template = item;
        if (template != null ? !template.equals(templateListItemModel.item) : templateListItemModel.item != null) {
            return false;
        }
        String str = gridCol;
        if (str != null ? !str.equals(templateListItemModel.gridCol) : templateListItemModel.gridCol != null) {
            return false;
        }
        // Two models with different non-null listeners are equal, so changing only the listener
        // does not make Epoxy rebind the row.
        return (clickListener == null) == (templateListItemModel.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int super_hashCode = ((super.hashCode() * 28629151) + (item != null ? item.hashCode() : 0)) * 31;
        String str = gridCol;
        return ((((super_hashCode + (str != null ? str.hashCode() : 0)) * 31) + (clickListener != null ? 1 : 0)) * 31) + 0;
    }

    @Override
    public final String toString() {
        return "TemplateListItemViewModel_{item_Template=" + item + ", gridCol_String=" + gridCol + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each row fill a whole grid row; with 3 spans it
        // takes all 3.
        return totalSpanCount;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, TemplateItemView templateItemView, int i) {
        // Fails if any compared field was changed between addTo and binding at position i.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(TemplateItemView templateItemView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Runs after every setter and after the change check, so the view sees its complete state.
        templateItemView.bind();
    }

    @Override
    public final void unbind(TemplateItemView templateItemView) {
        // Only the listener and load-more hook are released; item and gridCol stay on the view
        // until the next bind.
        templateItemView.setClickListener(null);
        templateItemView.setLoadMore(null);
    }
}
