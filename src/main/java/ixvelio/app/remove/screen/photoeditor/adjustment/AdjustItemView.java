/*
 * Frame layout that inflates the adjustment item binding into itself. It holds the title, icon,
 * selection and click listener that the model's bind sets and that handlePostBind later applies to
 * the binding.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.EditorAdjustmentItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustItemView extends FrameLayout {
    public String title;
    public boolean itemSelected;
    public View.OnClickListener clickListener;
    public final EditorAdjustmentItemBinding binding;
    public int icon;

    public AdjustItemView(Context context) {
        super(context, null);
        this.binding = EditorAdjustmentItemBinding.inflate(LayoutInflater.from(context), this);
        // -1 marks that no icon is set yet; handlePostBind skips any value at or below zero.
        this.icon = -1;
    }

    public final EditorAdjustmentItemBinding getBinding() {
        return this.binding;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getIcon() {
        return this.icon;
    }

    /**
     * The title has no default: reading it before setTitle throws an uninitialized-property
     * exception rather than returning null.
     */
    public final String getTitle() {
        String title = this.title;
        if(title != null) {
            return title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setTitle(String title) {
        // A null title is rejected here, so the model must carry a non-null title to bind.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
