/*
 * Shows one crop entry, an icon and a title, as a frame around an inflated layout. The constructor
 * finds both child views and wraps them in a binding. The setters only store values.
 * CropItemViewModel's post-bind step later reads these fields through the binding to set the
 * image, text, selected state and click listener.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.VideoThumbnailBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class CropItemView extends FrameLayout {

    public View.OnClickListener clickListener;

    public int icon;

    public final VideoThumbnailBinding binding;

    public boolean itemSelected;

    public String title;

    public CropItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates without attaching, so the returned view is the layout's own root, which is then
        // added by hand. That root must be a ConstraintLayout for the cast below.
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.editor_crop_item_view, this, false);
        addView(viewInflate);
        // missingId follows each lookup, so the exception names the first required child not
        // found: icon if it is absent, otherwise title.
        int missingId = R.id.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, missingId);
        if (appCompatImageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.title);
            if (textView != null) {
                // The root ConstraintLayout fills two binding slots. icon starts at -1, which the
                // post-bind step treats as having no image.
                this.binding = new VideoThumbnailBinding(constraintLayout, appCompatImageView, constraintLayout, textView, 5);
                this.icon = -1;
                return;
            }
            missingId = R.id.title;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        }
        // Reached only when setTitle has never run, so reading the title before binding throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setTitle(String str) {
        // A null argument throws here, so a model whose title is null fails when it binds.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }
}
