/*
 * Epoxy model for one image row. It builds an ImageItemView in code and copies its item, flags and
 * click listener into that view during bind. In handlePostBind it loads the item's URI into the
 * thumbnail with Coil and fills the title and the icons. Equality and hashing cover the item, both
 * flags and whether a listener is present. Validation hooks around binding reject a model that was
 * changed after it was added to the controller.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import android.net.Uri;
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

import java.util.BitSet;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView;

public final class ImageItemViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Tracks which setters were called; addTo requires bit 0, the item flag, to be set.
     */
    public final BitSet assignedFlags = new BitSet(4);
    public WrappedEpoxyModelClickListener clickListener = null;
    public boolean eyeShow = false;
    public EditorMenuImageItem item;
    public boolean locked = false;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check comes after the model is added and validated, so a missing item fails only
        // once the add has happened.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object obj) {
        // Writes the model's fields into the view without touching its children; the icons and
        // title change only in handlePostBind.
        ImageItemView imageItemView = (ImageItemView) obj;
        imageItemView.setClickListener(this.clickListener);
        imageItemView.setEyeShow(this.eyeShow);
        imageItemView.setItem(this.item);
        imageItemView.setLocked(this.locked);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        ImageItemView imageItemView = (ImageItemView) obj;
        if (previousModel instanceof ImageItemViewModel) {
            ImageItemViewModel imageItemViewModel = (ImageItemViewModel) previousModel;
            // Only a change in whether a listener exists triggers a write, so a different non-null
            // listener is not pushed through this path.
            if ((this.clickListener == null) != (imageItemViewModel.clickListener == null)) {
                imageItemView.setClickListener(this.clickListener);
            }
            boolean eyeShow = this.eyeShow;
            if (eyeShow != imageItemViewModel.eyeShow) {
                imageItemView.setEyeShow(eyeShow);
            }
            EditorMenuImageItem editorMenuImageItem = this.item;
            // Handles null on either side. A changed item, or a change to or from null, is
            // written, while an equal item is left alone.
            if (editorMenuImageItem != null) {
                if (!editorMenuImageItem.equals(imageItemViewModel.item)) {
                    imageItemView.setItem(this.item);
                }
            } else if (imageItemViewModel.item != null) {
                imageItemView.setItem(this.item);
            }
            boolean locked = this.locked;
            if (locked != imageItemViewModel.locked) {
                imageItemView.setLocked(locked);
            }
        } else {
            imageItemView.setClickListener(this.clickListener);
            imageItemView.setEyeShow(this.eyeShow);
            imageItemView.setItem(this.item);
            imageItemView.setLocked(this.locked);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View imageItemView = new ImageItemView(viewGroup.getContext(), (AttributeSet) null);
        // The row takes the full width of the parent and wraps its height.
        imageItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return imageItemView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageItemViewModel) || !super.equals(obj)) {
            return false;
        }
        ImageItemViewModel imageItemViewModel = (ImageItemViewModel) obj;
        imageItemViewModel.getClass();
        EditorMenuImageItem editorMenuImageItem = this.item;
        if (editorMenuImageItem == null ? imageItemViewModel.item != null : !editorMenuImageItem.equals(imageItemViewModel.item)) {
            return false;
        }
        if (this.locked != imageItemViewModel.locked) {
            return false;
        }
        if (this.eyeShow != imageItemViewModel.eyeShow) {
            return false;
        }
        if ((this.clickListener == null) != (imageItemViewModel.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        // There is no inflatable layout for this model because buildView creates the view
        // directly.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row fills every span of its line in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        ImageItemView imageItemView = (ImageItemView) obj;
        // Fails when the model's current state differs from the state recorded at add time.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        EditorMenuThumbnailImageView editorMenuThumbnailImageView = imageItemView.binding.icon;
        // getItem() must be non-null here because its URI and title are read without a check.
        Uri uri = imageItemView.getItem().getUri();
        ImageLoader imageLoader = Coil.imageLoader(editorMenuThumbnailImageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(editorMenuThumbnailImageView.getContext());
        imageRequestBuilder.data(uri);
        imageRequestBuilder.target(editorMenuThumbnailImageView);
        // Coil's enqueue loads the image asynchronously and delivers it to the thumbnail target
        // when it is ready; this method does not wait for it.
        imageLoader.enqueue(imageRequestBuilder.build());
        String title = imageItemView.getItem().getTitle();
        TextView textView = imageItemView.binding.title;
        textView.setText(title);
        // The row and the lock and eye icons share one listener, which has to tell them apart by
        // the view it receives. The moving icon gets no listener here.
        imageItemView.setOnClickListener(imageItemView.getClickListener());
        ImageView imageView = imageItemView.binding.lockIcon;
        // For example, locked false shows ic_unlock_black_24dp, and eyeShow true shows
        // ic_eye_show_black_24dp.
        imageView.setImageResource(imageItemView.locked ? R.drawable.ic_lock_black_24dp : R.drawable.ic_unlock_black_24dp);
        ImageView imageView2 = imageItemView.binding.eyeIcon;
        imageView2.setImageResource(imageItemView.getEyeShow() ? R.drawable.ic_eye_show_black_24dp : R.drawable.ic_eye_hidden_black_24dp);
        imageView.setOnClickListener(imageItemView.getClickListener());
        imageView2.setOnClickListener(imageItemView.getClickListener());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        ImageItemView imageItemView = (ImageItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        EditorMenuImageItem editorMenuImageItem = this.item;
        // The item goes first in the chain here. With super.hashCode() 0, no item, locked true,
        // eyeShow false and no listener, the steps are 0×31+1 = 1, then 1×31+0 = 31, then 31×31+0
        // = 961.
        return ((((((hashCode + (editorMenuImageItem != null ? editorMenuImageItem.hashCode() : 0)) * 31) + (this.locked ? 1 : 0)) * 31) + (this.eyeShow ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        EditorMenuImageItem editorMenuImageItem = this.item;
        boolean locked = this.locked;
        boolean eyeShow = this.eyeShow;
        StringBuilder sb = new StringBuilder("EditorMainMenuItemImageViewModel_{item_EditorMenuImageItem=");
        sb.append(editorMenuImageItem);
        sb.append(", locked_Boolean=");
        sb.append(locked);
        sb.append(", eyeShow_Boolean=");
        sb.append(eyeShow);
        sb.append(", clickListener_OnClickListener=");
        sb.append(this.clickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Drops only the view's stored listener; the listeners already attached to the row and icons
     * stay until the next post-bind.
     */
    @Override
    public final void unbind(Object obj) {
        ((ImageItemView) obj).setClickListener((View.OnClickListener) null);
    }
}
