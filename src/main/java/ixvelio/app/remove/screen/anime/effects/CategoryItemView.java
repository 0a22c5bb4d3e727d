/*
 * Row view for one category label: it inflates its layout into itself, keeps the label TextView in
 * a binding, and stores name, selected, enabled and click listener as plain fields. Its setters
 * only store values; CategoryItemViewModel.handlePostBind later copies them into the label.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.LabeledTextBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBindings;

public final class CategoryItemView extends FrameLayout {
    /**
     * Null until setCategoryName runs; getCategoryName throws when it is read before that.
     */
    public String categoryName;
    public boolean itemSelected;
    public boolean itemEnabled;
    public View.OnClickListener clickListener;
    public final LabeledTextBinding binding;

    public CategoryItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as root adds the layout's children directly to this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.category_item_view, this);
        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.name);
        // A layout without the name view fails at construction, with the resource name in the
        // message.
        if (textView == null) {
            String resourceName = getResources().getResourceName(R.id.name);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        this.binding = new LabeledTextBinding(this, textView);
    }

    public final String getCategoryName() {
        String str = this.categoryName;
        if (str != null) {
            return str;
        }
        // This call always throws, so the line after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("categoryName");
        throw null;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setCategoryName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.categoryName = str;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemEnabled(boolean enabled) {
        this.itemEnabled = enabled;
    }

    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }
}
