/*
 * Epoxy model for one full-width row of the editor's main menu that shows a text item with lock
 * and eye toggles. It holds the item, the lock and eye flags and a click listener. bind copies
 * these values into a TextItemView, either all of them or only those that differ from the previous
 * model. handlePostBind then reads them back from the view to fill the title, a styled preview,
 * the two icons and the click listeners. equals and hashCode cover the same values, and the pre-
 * and post-bind checks compare them to catch a model changed after it was added.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import app.binding.EditorMenuLayerBinding;

import styling.TextStyleHelper;

import java.util.BitSet;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem;

public final class EditorMainMenuItemTextModel extends EpoxyModel implements GeneratedModel {

    /**
     * Records which required values have been set; addTo checks bit 2, the one its message ties to
     * setItem.
     */
    public final BitSet requiredFlags = new BitSet(4);
    public boolean locked = false;

    public boolean eyeShow = false;

    public EditorMenuTextItem item;

    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public int getDefaultLayout() {
        // Views come only from buildView, so no layout resource is ever inflated for this model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Object dataBinding, final int position) {
        // Throws with this message if the model's state no longer matches what was recorded when
        // it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final Object viewBinding) {
        TextItemView view = (TextItemView) viewBinding;
        view.setClickListener(clickListener);
        view.setEyeShow(eyeShow);
        view.setLocked(locked);
        view.setItem(item);
    }

    @Override
    public void bind(final Object dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof EditorMainMenuItemTextModel)) {
            bind(dataBinding);
            return;
        }
        EditorMainMenuItemTextModel that = (EditorMainMenuItemTextModel) previousModel;
        TextItemView view = (TextItemView) dataBinding;
        // The listener is compared only by whether it is null, so one non-null listener replacing
        // another is not pushed to the view; equals and hashCode follow the same rule.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(this.clickListener);
        }
        if (this.eyeShow != that.eyeShow) {
            view.setEyeShow(this.eyeShow);
        }
        if (this.locked != that.locked) {
            view.setLocked(this.locked);
        }
        // Null-safe comparison: going from null to an item, or between unequal items, calls
        // setItem.
        if (this.item != null ? !this.item.equals(that.item) : that.item != null) {
            view.setItem(this.item);
        }
    }

    @Override
    public void handlePostBind(final Object dataBinding, final int position) {
        TextItemView view = (TextItemView) dataBinding;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        EditorMenuLayerBinding binding = view.binding;
        ((TextView) binding.title).setText(view.getItem().getTitle());
        TextView preview = (TextView) binding.preview;
        TextStyleHelper.applyFontAndStyle(preview, view.getItem().getTextItem().getFont(), view.getItem().getTextItem().getTextStyle());
        // White text is previewed in light gray
        preview.setTextColor(view.getItem().getTextItem().getTextColor() != -1 ? view.getItem().getTextItem().getTextColor()
                : -3355444);
        // One listener serves the row, the lock and the eye, so it receives whichever of the three
        // views was tapped.
        view.setOnClickListener(view.clickListener);
        ImageView lock = (ImageView) binding.lock;
        lock.setImageResource(view.locked ? R.drawable.ic_lock_black_24dp : R.drawable.ic_unlock_black_24dp);
        ImageView eye = (ImageView) binding.eye;
        eye.setImageResource(view.eyeShow ? R.drawable.ic_eye_show_black_24dp : R.drawable.ic_eye_hidden_black_24dp);
        lock.setOnClickListener(view.clickListener);
        eye.setOnClickListener(view.clickListener);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count makes this row fill a full row of a grid layout.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        TextItemView view = new TextItemView(parent.getContext(), null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row spans the parent's width and is as
        // tall as its content.
        view.setLayoutParams((new ViewGroup.MarginLayoutParams(-1, -2)));
        return view;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void unbind(Object view) {
        TextItemView eView = (TextItemView)view;
        // Clearing the listener keeps a recycled view from holding on to the last model's
        // callback.
        eView.setClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model added without bit 2 set throws here, when it is added.
        if(!requiredFlags.get(2)){
            throw new IllegalStateException("A value is required for setItem");
        }
    }

        public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EditorMainMenuItemTextModel)) return false;
        if (!super.equals(o)) return false;
        EditorMainMenuItemTextModel that = (EditorMainMenuItemTextModel) o;
        if ((locked != that.locked)) return false;
        if ((eyeShow != that.eyeShow)) return false;
        if ((item != null ? !item.equals(that.item) : that.item != null)) return false;
        if ((clickListener == null) != (that.clickListener == null)) return false;
                return true;
            }

    @Override
    public int hashCode() {
        // Hashes the same values equals compares, counting the listener only as present (1) or
        // absent (0).
        int result = super.hashCode() * 28629151 + (locked ? 1 : 0);
                result = 31 * result + (eyeShow ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
                result = 31 * result + (clickListener != null ? 1 : 0);
                return result;
            }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "EditorMainMenuItemTextViewModel_{"+"locked_Boolean="+locked+", eyeShow_Boolean="+eyeShow+", item_EditorMenuTextItem="+item+", clickListener_OnClickListener="+clickListener+"}"+super.toString();
    }
}
