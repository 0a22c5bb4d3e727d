/*
 * Programmatic cell for one sticker in the grid. It inflates its layout into itself, wraps the
 * single image child in a binding, and stores the item and click listener that
 * StickerItemViewModel assigns. That model's post-bind step reads these fields back to load the
 * image and to register the listener on this view.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import app.binding.LayerLockBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class StickerItemView extends FrameLayout {
    public final LayerLockBinding binding;

    public StickerItemView(Context context) {
        // Attributes are null because the view is only built in code, by
        // StickerItemViewModel.buildView.
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sticker_item_view, this);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.image_view);
        if (imageView != null) {
            // The binding keeps the image view that handlePostBind later loads the sticker into.
            binding = new LayerLockBinding(this, imageView, 5);
        } else {
            // Thrown when the inflated layout lacks an image_view child; the message carries the
            // resource name of that id.
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.image_view)));
        }
    }

    public final StickerItem getItem() {
        StickerItem stickerItem = this.item;
        if (stickerItem != null) {
            return stickerItem;
        }
        // Reading item before setItem throws. The throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setItem(StickerItem stickerItem) {
        Intrinsics.checkNotNullParameter(stickerItem, "<set-?>");
        this.item = stickerItem;
    }

    public StickerItem item;
    public View.OnClickListener clickListener;

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Only stores the listener. It takes effect when handlePostBind passes it to
     * setOnClickListener.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
