/*
 * Picker item view for one crop ratio. It inflates its layout, binds the icon, icon container and
 * title children, and stores the ratio, a click listener and a selected flag. The ratio has no
 * default, so setRatio must run before getRatio is read.
 */
package ixvelio.app.remove.screen.removebg.crop;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AnimeImageResultBinding;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class RatioItemView extends FrameLayout {
    public final AnimeImageResultBinding binding;
    public View.OnClickListener clickListener;
    public boolean itemSelected;

    public Ratio ratio;
    public final int iconMaxSize;

    public RatioItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        int iconId = R.id.icon;
        // Inflated without attaching and then added by hand, so this FrameLayout becomes the
        // parent of the layout's root.
        View view = LayoutInflater.from(context).inflate(R.layout.ratio_item_view, this, false);
        addView(view);
        // Starts as icon_layout so that, when the icon is found but its container is not, the
        // error names icon_layout without another assignment.
        int missingId = R.id.icon_layout;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            FrameLayout iconLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.icon_layout);
            if (iconLayout != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                int titleId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    this.binding = new AnimeImageResultBinding(root, icon, iconLayout, root, title);
                    this.iconMaxSize = com.facebook.appevents.j_2.u(32, context);
                    return;
                } else {
                    missingId = titleId;
                }
            }
        } else {
            missingId = iconId;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Children are looked up in the order icon, icon_layout, title, and the first missing one
        // is named. For example, a layout lacking only the title fails with the title's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final Ratio getRatio() {
        Ratio ratio = this.ratio;
        if (ratio != null) {
            return ratio;
        }
        // Throws UninitializedPropertyAccessException when read before setRatio.
        Intrinsics.throwUninitializedPropertyAccessException("ratio");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setRatio(Ratio ratio) {
        // Rejects null, so once a ratio is set it cannot go back to unset.
        Intrinsics.checkNotNullParameter(ratio, "<set-?>");
        this.ratio = ratio;
    }
}
