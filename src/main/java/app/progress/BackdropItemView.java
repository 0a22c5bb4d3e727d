/*
 * FrameLayout row for one backdrop item. The constructor inflates the item layout into itself and
 * builds a BackdropItemBinding from its children. The public fields and setters only store the
 * click listener, the item and the selection, which BackdropItemModel applies later in
 * handlePostBind. Calling a setter redraws nothing.
 */
package app.progress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.BackdropItemBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.norvitra.data.ClothItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class BackdropItemView extends FrameLayout {

    public final BackdropItemBinding binding;

    public View.OnClickListener clickListener;

    public ClothItem item;

    public boolean itemSelected;

    public BackdropItemView(Context context) {
        super(context, null);

        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated without attaching it, so the inflated root can be added
        // explicitly as the single child.
        final View inflate = LayoutInflater.from(context)
                .inflate(R.layout.passport_maker_editor_backdrop_item_view, this, false);
        addView(inflate);

        // Tracks the id of the view being looked up so a missing one is reported by name
        int viewId = R.id.ic_check;
        // Children are looked up in the order check mark, icon, loading progress, overlay. The
        // first missing one stops the chain, and its id is the one reported.
        ImageView icCheck = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
        if (icCheck != null) {
            viewId = R.id.icon;
            ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(inflate, viewId);
            if (icon != null) {
                viewId = R.id.loading_progress;
                ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(inflate, viewId);
                if (loadingProgress != null) {
                    // The root FrameLayout is passed twice, as the binding's root and as its
                    // container.
                    FrameLayout layout = (FrameLayout) inflate;
                    viewId = R.id.view_overlay;
                    View viewOverlay = ViewBindings.findChildViewById(inflate, viewId);
                    if (viewOverlay != null) {
                        binding = new BackdropItemBinding(layout, icCheck, icon, loadingProgress, layout, viewOverlay);
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four views is missing; the NullPointerException names that
        // view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    public final BackdropItemBinding getBinding() {
        return binding;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final ClothItem getItem() {
        return item;
    }

    /**
     * Setters only store values; the view changes when handlePostBind reads them.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public final void setItem(ClothItem clothItem) {
        item = clothItem;
    }

    public final void setItemSelected(boolean z) {
        itemSelected = z;
    }
}
