/*
 * A clickable category item. It inflates its layout into itself, finds its title text view, and
 * keeps the title, selection and click listener as plain fields. The setters only store these
 * values; GalleryCategoryItemModel.handlePostBind copies them into the text view, the root's
 * selected state and the view's click listener.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.LabeledTextBinding;

import ixvelio.app.remove.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class GalleryCategoryView extends FrameLayout {
    public final LabeledTextBinding binding;
    public View.OnClickListener clickListener;
    public boolean itemSelected;
    /**
     * Starts empty, and setTitle rejects null, so the label is never given a null title.
     */
    public String title = "";

    public GalleryCategoryView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_item_gallery_category, this);
        int titleId = R.id.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, titleId);
        // A layout without the title view throws NullPointerException naming the missing id, so
        // binding is never left unset.
        if (textView != null) {
            this.binding = new LabeledTextBinding(this, textView);
            setBackgroundResource(R.drawable.bg_editor_sub_menu_category);
            return;
        }
        String resourceName = getResources().getResourceName(titleId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
