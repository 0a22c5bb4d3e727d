/*
 * Custom layout for one entry in the sticker tab strip. The constructor inflates the entry's
 * layout into this view and binds the image and indicator children, failing fast if either is
 * absent. The view also holds the tab item, a selected flag and a click listener for whatever
 * binds it. These three fields are only stored here; nothing in this class applies them to the
 * child views.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SubMenuGraphicBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class StickerTabView extends ConstraintLayout {
    public final SubMenuGraphicBinding binding;
    public StickerTab item;
    public boolean selected;
    public View.OnClickListener clickListener;

    public StickerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children to this layout, so the
        // findChildViewById lookups below search the right tree.
        LayoutInflater.from(context).inflate(R.layout.editor_sticker_tab_item_view, this);
        // i records which id is currently being looked up, so the exception names the first
        // missing child.
        int i = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, i);
        if (imageView != null) {
            i = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(this, i);
            if (indicator != null) {
                binding = new SubMenuGraphicBinding(this, imageView, indicator, 1);
                return;
            }
        }
        // Reached when either child is absent. The resource name of the missing id goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final StickerTab getItem() {
        StickerTab stickerTab = this.item;
        if (stickerTab != null) {
            return stickerTab;
        }
        // item acts as a late-initialised property, so reading it before setItem throws. The
        // following throw null is never reached, because the call before it always throws.
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setItem(StickerTab stickerTab) {
        Intrinsics.checkNotNullParameter(stickerTab, "<set-?>");
        this.item = stickerTab;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Only the flag is stored; nothing here redraws the indicator.
     */
    public final void setItemSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean getItemSelected() {
        return this.selected;
    }
}
