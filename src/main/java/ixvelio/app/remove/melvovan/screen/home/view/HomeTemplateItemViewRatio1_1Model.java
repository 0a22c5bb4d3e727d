/*
 * Describes one square template tile for an Epoxy list: the view is built in code, and each bind
 * copies a Template, a grid column string, a click listener and a load-more callback onto it.
 * Equality and hashing compare item and gridCol by value but compare the two callbacks only by
 * whether they are null. The bind overload that receives the previous model uses the same rule to
 * call only the setters whose values differ. handlePostBind then calls view.bind() once all
 * setters have run.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.melvovan.data.template.Template;
import kotlin.jvm.functions.Function0;

public final class HomeTemplateItemViewRatio1_1Model extends EpoxyModel<ItemViewRatioSquare> implements GeneratedModel<ItemViewRatioSquare> {
    /**
     * Bit 0 marks item and bit 1 marks gridCol as assigned, as the messages in addTo show; addTo
     * throws unless both are set.
     */
    public final BitSet assignedFlags = new BitSet(4);
    public Template item;
    public String gridCol;
    public View.OnClickListener clickListener;
    public Function0 loadMore;

    public HomeTemplateItemViewRatio1_1Model() {
        this.clickListener = null;
        this.loadMore = null;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // gridCol is checked first, so a model missing both values reports gridCol.
        if (!assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for setGridCol");
        }
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public int getSpanSize(int i, int i1, int i2) {
        // The first argument is the total span count, so the tile fills a whole row; with 2 spans
        // it takes both.
        return i;
    }

    @Override
    public View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        ItemViewRatioSquare view = new ItemViewRatioSquare(context, null);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void bind(ItemViewRatioSquare view) {
        view.setClickListener(clickListener);
        view.setGridCol(gridCol);
        view.setLoadMore(loadMore);
        view.setItem(item);
    }

    @Override
    public void bind(ItemViewRatioSquare view, EpoxyModel<?> previousModel) {
        // A previous model of another type says nothing about the view's current state, so all
        // four setters run.
        if (!(previousModel instanceof HomeTemplateItemViewRatio1_1Model)) {
            view.setClickListener(clickListener);
            view.setGridCol(gridCol);
            view.setLoadMore(loadMore);
            view.setItem(item);
            return;
        }
        HomeTemplateItemViewRatio1_1Model that = (HomeTemplateItemViewRatio1_1Model) previousModel;
        // Only nullness is compared, so a new non-null listener replacing an old non-null one is
        // not pushed to the view.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        if (gridCol != null ? !gridCol.equals(that.gridCol) : that.gridCol != null) {
            view.setGridCol(gridCol);
        }
        if ((loadMore == null) != (that.loadMore == null)) {
            view.setLoadMore(loadMore);
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            view.setItem(item);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ItemViewRatioSquare view, int position) {
        // Throws if the model's hash has changed since addTo, which means a field was changed
        // after it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ItemViewRatioSquare view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after every setter, so the view sees all four values together.
        view.bind();
    }

    @Override
    public void unbind(ItemViewRatioSquare view) {
        // Only the callbacks are cleared; item and gridCol stay on the view until the next bind.
        view.setClickListener(null);
        view.setLoadMore(null);
    }

    @Override
    public int getDefaultLayout() {
        // buildView always supplies the view, so no layout id is ever needed.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        // A constant view type is used instead of one derived from a layout, which
        // getDefaultLayout cannot supply.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeTemplateItemViewRatio1_1Model)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HomeTemplateItemViewRatio1_1Model that = (HomeTemplateItemViewRatio1_1Model) o;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (gridCol != null ? !gridCol.equals(that.gridCol) : that.gridCol != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        // As with the click listener, two different non-null callbacks count as equal.
        return (loadMore == null) == (that.loadMore == null);
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (gridCol != null ? gridCol.hashCode() : 0);
        // Callbacks add only 1 or 0 before scaling. A non-null clickListener adds 31 to the final
        // value, and a non-null loadMore adds 1.
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (loadMore != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // loadMore is left out of the text.
        return "HomeTemplateItemViewRatio1_1Model_{" +
                "item_Template=" + item +
                ", gridCol_String=" + gridCol +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public EpoxyModel<ItemViewRatioSquare> id(long id) {
        // Returns this with the narrowed type so calls can be chained.
        super.id(id);
        return this;
    }
}
