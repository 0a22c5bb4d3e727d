/*
 * A FrameLayout that inflates the cloth tile layout, wraps its child views in a binding and stores
 * the state that ClothItemModel sets. The setters only record values; the model's handlePostBind
 * applies them to the child views. Construction fails when a required child view is missing.
 */
package app.norvitra.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.EditorMenuLayerBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.norvitra.data.ClothItem;

public final class ClothItemView extends FrameLayout {
    /**
     * Wraps the root container and its check mark, icon, progress bar and overlay; the root is
     * passed twice, once as the root and once as the container.
     */
    public final EditorMenuLayerBinding binding;
    /**
     * Plain state read by ClothItemModel.handlePostBind; changing it here does not redraw
     * anything.
     */
    public boolean itemSelected;
    public View.OnClickListener clickListener;
    public ClothItem item;

    public ClothItemView(Context context) {
        super(context, null);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating without attaching and then calling addView makes rootView the layout's own
        // root, which is why it can be cast to ConstraintLayout below.
        View rootView = inflater.inflate(R.layout.editor_cloth_item_view, this, false);
        addView(rootView);
        // Each required child is looked up in turn; the first missing one is reported by name
        int missingId = R.id.ic_check;
        ImageView icCheck = (ImageView) e3.b_2.y(R.id.ic_check, rootView);
        if (icCheck != null) {
            // The icon id is taken from a different R class than the other child ids.
            missingId = com.inmobi.ads.R.id.icon;
            ShapeableImageView icon = (ShapeableImageView) e3.b_2.y(com.inmobi.ads.R.id.icon, rootView);
            if (icon != null) {
                missingId = R.id.loading_progress;
                ProgressBar loadingProgress = (ProgressBar) e3.b_2.y(R.id.loading_progress, rootView);
                if (loadingProgress != null) {
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    missingId = R.id.view_overlay;
                    View viewOverlay = e3.b_2.y(R.id.view_overlay, rootView);
                    if (viewOverlay != null) {
                        binding = new EditorMenuLayerBinding(container, icCheck, icon, loadingProgress, container, viewOverlay, 3);
                        return;
                    }
                }
            }
        }
        // Gives the full resource name of the first id not found, e.g. a missing overlay yields a
        // message naming view_overlay.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final ClothItem getItem() {
        return item;
    }

    public final void setItem(ClothItem item) {
        this.item = item;
    }
}
