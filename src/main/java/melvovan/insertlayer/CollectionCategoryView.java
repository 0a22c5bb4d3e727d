/*
 * Acts as the FrameLayout host for one category tile: it inflates a layout, finds the icon image
 * and title text, and wraps them in a ShapeableThumbnailBinding. It draws nothing by itself. Its
 * public fields are filled by the Epoxy model's bind and read back in the model's handlePostBind,
 * which does the actual image loading and text setting. Construction fails with a
 * NullPointerException naming the missing view if either child is absent from the layout.
 */
package melvovan.insertlayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ShapeableThumbnailBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

public final class CollectionCategoryView extends FrameLayout {
    public final ShapeableThumbnailBinding binding;
    public OnClickListener clickListener;
    public boolean itemSelected;
    public String title;
    public String url;

    public CollectionCategoryView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_item_collection_category, this);
        // id follows the lookup in progress, so the error names the right view: if the icon is
        // found but the title is not, id has already moved to R.id.title.
        int id = R.id.icon;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.icon);
        if (shapeableImageView != null) {
            id = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
            if (textView != null) {

                // The model later uses this binding's thumbnailImage, captionText and root.
                this.binding = new ShapeableThumbnailBinding(this, shapeableImageView, textView);
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        }
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Non-null getter: throws UninitializedPropertyAccessException if setTitle was never called.
     */
    public final String getTitle() {
        String title = this.title;
        if (title != null) {
            return title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Only stores the listener; it reaches the view when the model's handlePostBind calls
     * setOnClickListener.
     */
    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setTitle(String title) {
        // Throws at once on null, so a model with a null title fails during bind.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
