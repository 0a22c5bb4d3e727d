/*
 * Epoxy model for one background row. The controller adds it, buildView creates a
 * BackgroundItemView in code, bind copies the model's fields into that view, and handlePostBind
 * fills the view's children from them. equals and hashCode cover the item and both flags, but only
 * whether a click listener is present. The diffing bind writes only the fields that differ from
 * the previous model, and the pre-bind and post-bind hooks check that the model was not changed
 * after it was added.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import thumbnail.BackgroundThumbnailKt;

import java.util.BitSet;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView;

public final class BackgroundItemViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Records which setters have run; addTo requires bit 2, the item flag.
     */
    public final BitSet assignedFlags = new BitSet(4);
    /**
     * equals, hashCode and the diffing bind compare this field only by whether it is null.
     */
    public WrappedEpoxyModelClickListener clickListener = null;
    public boolean eyeShow = false;
    public EditorMenuBackgroundItem item;
    public boolean locked = false;

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo registers the model and addWithDebugValidation records its state for the
        // later checks. The item check runs last, so a missing item throws IllegalStateException
        // after the model has already been added.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object obj) {
        // Used when there is no previous model. It writes the listener, flags and item into the
        // view's fields only; handlePostBind later pushes them to the children.
        BackgroundItemView backgroundItemView = (BackgroundItemView) obj;
        backgroundItemView.setClickListener(this.clickListener);
        backgroundItemView.setEyeShow(this.eyeShow);
        backgroundItemView.setLocked(this.locked);
        backgroundItemView.setItem(this.item);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        BackgroundItemView backgroundItemView = (BackgroundItemView) obj;
        if (previousModel instanceof BackgroundItemViewModel) {
            BackgroundItemViewModel backgroundItemViewModel = (BackgroundItemViewModel) previousModel;
            // The listener is pushed only when it changes between null and non-null. Replacing one
            // non-null listener with another leaves the view holding the old one, which is
            // consistent with equals.
            if ((this.clickListener == null) != (backgroundItemViewModel.clickListener == null)) {
                backgroundItemView.setClickListener(this.clickListener);
            }
            boolean eyeShow = this.eyeShow;
            if (eyeShow != backgroundItemViewModel.eyeShow) {
                backgroundItemView.setEyeShow(eyeShow);
            }
            boolean locked = this.locked;
            if (locked != backgroundItemViewModel.locked) {
                backgroundItemView.setLocked(locked);
            }
            EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
            // Compares the items with null in mind. Null to null skips the write, while a
            // differing item is written, and that includes writing null over a previous item.
            if (editorMenuBackgroundItem != null) {
                if (!editorMenuBackgroundItem.equals(backgroundItemViewModel.item)) {
                    backgroundItemView.setItem(this.item);
                }
            } else if (backgroundItemViewModel.item != null) {
                backgroundItemView.setItem(this.item);
            }
        } else {
            backgroundItemView.setClickListener(this.clickListener);
            backgroundItemView.setEyeShow(this.eyeShow);
            backgroundItemView.setLocked(this.locked);
            backgroundItemView.setItem(this.item);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View backgroundItemView = new BackgroundItemView(viewGroup.getContext(), (AttributeSet) null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list and
        // is as tall as its content.
        backgroundItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return backgroundItemView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackgroundItemViewModel) || !super.equals(obj)) {
            return false;
        }
        BackgroundItemViewModel backgroundItemViewModel = (BackgroundItemViewModel) obj;
        backgroundItemViewModel.getClass();
        if (this.locked != backgroundItemViewModel.locked) {
            return false;
        }
        if (this.eyeShow != backgroundItemViewModel.eyeShow) {
            return false;
        }
        EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
        if (editorMenuBackgroundItem == null ? backgroundItemViewModel.item != null : !editorMenuBackgroundItem.equals(backgroundItemViewModel.item)) {
            return false;
        }
        if ((this.clickListener == null) != (backgroundItemViewModel.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        // The view is always built in buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count makes each row take a full line in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        BackgroundItemView backgroundItemView = (BackgroundItemView) obj;
        // Throws if the model's recorded state no longer matches, which here means something
        // changed it during the bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        EditorMenuThumbnailImageView editorMenuThumbnailImageView = backgroundItemView.binding.icon;
        // The item is dereferenced without a null check, so it must be set before binding. The
        // thumbnail is set up from the item's color and URI.
        BackgroundThumbnailKt.setupBgInfo(editorMenuThumbnailImageView, backgroundItemView.getItem().getColor(), backgroundItemView.getItem().getUri());
        String title = backgroundItemView.getItem().getTitle();
        TextView textView = backgroundItemView.binding.title;
        textView.setText(title);
        // The row, the replace icon, the lock icon and the eye icon all share one listener. That
        // listener receives the clicked view and must tell the four apart from it.
        backgroundItemView.setOnClickListener(backgroundItemView.getClickListener());
        ImageView imageView = backgroundItemView.binding.replaceIcon;
        imageView.setOnClickListener(backgroundItemView.getClickListener());
        ImageView imageView2 = backgroundItemView.binding.lockIcon;
        // The drawables follow the flags copied in by bind; for example, locked true shows
        // ic_lock_black_24dp, and eyeShow false shows ic_eye_hidden_black_24dp.
        imageView2.setImageResource(backgroundItemView.locked ? R.drawable.ic_lock_black_24dp : R.drawable.ic_unlock_black_24dp);
        ImageView imageView3 = backgroundItemView.binding.eyeIcon;
        imageView3.setImageResource(backgroundItemView.getEyeShow() ? R.drawable.ic_eye_show_black_24dp : R.drawable.ic_eye_hidden_black_24dp);
        imageView2.setOnClickListener(backgroundItemView.getClickListener());
        imageView3.setOnClickListener(backgroundItemView.getClickListener());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        BackgroundItemView backgroundItemView = (BackgroundItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth power. With super.hashCode() 0, locked true, eyeShow false,
        // no item and no listener, the result is ((1×31+0)×31+0)×31+0 = 29791.
        int hashCode = ((((super.hashCode() * 28629151) + (this.locked ? 1 : 0)) * 31) + (this.eyeShow ? 1 : 0)) * 31;
        EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
        return ((hashCode + (editorMenuBackgroundItem != null ? editorMenuBackgroundItem.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        boolean locked = this.locked;
        boolean eyeShow = this.eyeShow;
        StringBuilder sb = new StringBuilder("EditorMainMenuItemBackgroundViewModel_{locked_Boolean=");
        sb.append(locked);
        sb.append(", eyeShow_Boolean=");
        sb.append(eyeShow);
        sb.append(", item_EditorMenuBackgroundItem=");
        sb.append(this.item);
        sb.append(", clickListener_OnClickListener=");
        sb.append(this.clickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Clears only the listener stored in the view's field. The listeners that handlePostBind set
     * on the row and its icons stay in place until the next post-bind.
     */
    @Override
    public final void unbind(Object obj) {
        ((BackgroundItemView) obj).setClickListener((View.OnClickListener) null);
    }
}
