/*
 * Resize option view that inflates its layout, binds five child views and keeps a Template item, a
 * selected flag, grid-column and max-dimension texts, and a click listener as fields for a binder
 * to read. The setters only store values; nothing here draws them or attaches the listener.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.EditorMenuLayerBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.data.template.Template;
import androidx.viewbinding.ViewBindings;

public final class ResizeItemView extends ConstraintLayout {
    public final EditorMenuLayerBinding binding;
    public View.OnClickListener clickListener;
    /**
     * Starts as an empty string and its setter rejects null, so this is never null.
     */
    public String gridCol;
    public Template item;
    public boolean itemSelected;
    /**
     * Stays null until set, and its setter accepts null.
     */
    public String maxDimension;

    /**
     * Each lookup updates id before it runs, so a missing child is reported by its own resource
     * name.
     */
    public ResizeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layer_resize_item_view, this);
        int id = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(this, id);
        if (container != null) {
            id = R.id.preview_container;
            FrameLayout previewContainer = (FrameLayout) ViewBindings.findChildViewById(this, id);
            if (previewContainer != null) {
                id = R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(this, id);
                if (titleView != null) {
                    id = R.id.view_original;
                    ImageView originalView = (ImageView) ViewBindings.findChildViewById(this, id);
                    if (originalView != null) {
                        id = R.id.view_thumbnail;
                        ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(this, id);
                        if (thumbnailView != null) {
                            EditorMenuLayerBinding newBinding = new EditorMenuLayerBinding(this, container, previewContainer, titleView, originalView, thumbnailView);
                            this.binding = newBinding;
                            // Set last, only after every child view was found.
                            this.gridCol = "";
                            return;
                        }
                    }
                }
            }
        }

        String resourceName = this.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getGridCol() {
        return this.gridCol;
    }

    /**
     * Throws rather than returning null when no template has been assigned.
     */
    public final Template getItem() {
        Template current = this.item;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }

    public final boolean getItemSelected() {
        return this.itemSelected;
    }

    public final String getMaxDimension() {
        return this.maxDimension;
    }

    /**
     * Only stores the listener; unlike the tab view, it is not attached to this view here.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Rejects null, keeping gridCol non-null.
     */
    public final void setGridCol(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.gridCol = value;
    }

    public final void setItem(Template value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.item = value;
    }

    public final void setItemSelected(boolean value) {
        this.itemSelected = value;
    }

    public final void setMaxDimension(String str) {
        this.maxDimension = str;
    }
}
