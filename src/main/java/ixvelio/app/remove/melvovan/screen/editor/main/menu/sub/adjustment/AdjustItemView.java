/*
 * Frame view for one adjustment menu entry that only stores its title, icon, selected state and
 * click listener; the model's post-bind step reads these fields and applies them to the inflated
 * binding.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.EditorAdjustmentItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustItemView extends FrameLayout {

    public final EditorAdjustmentItemBinding binding;
    public String title;
    public int icon;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    public AdjustItemView(Context context) {
        super(context, null);
        // The binding is inflated with this frame as its parent.
        binding = EditorAdjustmentItemBinding.inflate(LayoutInflater.from(context), this);
        // -1 is not positive, so the model's post-bind step leaves the layout's own icon in place
        // until a real resource is set.
        icon = -1;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final String getTitle() {
        // A null title throws Kotlin's uninitialized-property exception instead of returning null.
        String title = this.title;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        } else {
            return title;
        }
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final EditorAdjustmentItemBinding getBinding() {
        return this.binding;
    }
}
