/*
 * Epoxy model for one adjustment menu entry, sized to its content. bind copies the title, icon,
 * selection and listener into an AdjustItemView, either all of them or only those that changed
 * against the previous model of this type. handlePostBind then pushes the view's fields into its
 * binding: the icon image, the title text, the selected state and the container's click listener.
 * equals and hashCode cover the same four values, which the pre- and post-bind checks compare to
 * detect a model changed after it was added.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

import app.binding.EditorAdjustmentItemBinding;

import java.util.BitSet;

public final class AdjustItemViewModel extends EpoxyModel implements GeneratedModel {

    /**
     * Tracks which required values were set; addTo demands bit 0, the title.
     */
    public final BitSet requiredFlags = new BitSet(4);
    public String title;

    public int icon = 0;

    public boolean itemSelected = false;

    public View.OnClickListener clickListener = null;

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
        // Fails with this message if the state no longer matches what was recorded when the model
        // was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final Object viewBinding) {
        AdjustItemView view = (AdjustItemView) viewBinding;
        view.setIcon(this.icon);
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        view.setTitle(this.title);
    }

    @Override
    public void bind(final Object dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof AdjustItemViewModel)) {
            bind(dataBinding);
            return;
        }
        AdjustItemViewModel that = (AdjustItemViewModel) previousModel;
        AdjustItemView view = (AdjustItemView) dataBinding;
        if (this.icon != that.icon) {
            view.setIcon(this.icon);
        }
        // Listeners are compared only by null-ness, so a new non-null listener replacing an old
        // one is not pushed to the view.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(this.clickListener);
        }
        if (this.itemSelected != that.itemSelected) {
            view.setItemSelected(this.itemSelected);
        }
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            view.setTitle(this.title);
        }
    }

    @Override
    public void handlePostBind(final Object dataBinding, final int position) {
        AdjustItemView view = (AdjustItemView) dataBinding;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        EditorAdjustmentItemBinding binding = view.binding;
        // Only positive values are drawable resources
        if (view.icon > 0) {
            binding.icon.setImageResource(view.icon);
        }
        // getTitle throws if the title was never set, so a view bound without a title fails here.
        binding.title.setText(view.getTitle());
        View container = binding.root;
        container.setSelected(view.itemSelected);
        binding.icon.setSelected(view.itemSelected);
        // The listener goes on the binding's root container, not on the icon or the title.
        container.setOnClickListener(view.clickListener);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        AdjustItemView view = new AdjustItemView(parent.getContext());
        // -2 is WRAP_CONTENT on both sides, so the view takes its content's size even though
        // getSpanSize claims the full span.
        view.setLayoutParams((new ViewGroup.MarginLayoutParams(-2, -2)));
        return view;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void unbind(Object view) {
        AdjustItemView eView = (AdjustItemView)view;
        // Dropping the listener stops a recycled view from firing the old model's callback.
        eView.setClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model added without bit 0 set throws here.
        if(!requiredFlags.get(0)){throw new IllegalStateException("A value is required for setTitle");}
    }
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdjustItemViewModel)) return false;
        if (!super.equals(o)) return false;
        AdjustItemViewModel that = (AdjustItemViewModel) o;
                if ((title != null ? !title.equals(that.title) : that.title != null)) return false;
        if ((icon != that.icon)) return false;
        if ((itemSelected != that.itemSelected)) return false;
        if ((clickListener == null) != (that.clickListener == null)) return false;
                return true;
            }
    @Override
    public int hashCode() {
        // Hashes the same fields equals compares; icon enters as its raw int and the listener only
        // as 1 or 0.
        int result = super.hashCode() * 28629151 + (title != null ? title.hashCode() : 0);
                result = 31 * result + icon;
                result = 31 * result + (itemSelected ? 1 : 0);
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
        return "AdjustItemViewModel_{"+"title_String="+title+", icon_Int="+icon+", itemSelected_Boolean="+itemSelected+", clickListener_OnClickListener="+clickListener+"}"+super.toString();
    }
}
