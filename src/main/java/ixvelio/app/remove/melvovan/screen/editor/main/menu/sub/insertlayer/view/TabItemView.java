/*
 * Tab view for the insert-layer menu that inflates its own layout and keeps the tab's item,
 * selected flag and click listener as plain fields. The model writes these fields during bind and
 * later reads them back to draw the icon, title and indicator.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.VideoThumbnailBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBindings;

public final class TabItemView extends ConstraintLayout {
    public final VideoThumbnailBinding binding;
    public View.OnClickListener clickListener;
    public InsertLayerTab item;
    public boolean itemSelected;

    /**
     * Looks up the three children in order; id always holds the last ID tried, so the exception
     * names the first view that is missing.
     */
    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.editor_sub_menu_insert_item_tab, this);
        int id = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, id);
        if (imageView != null) {
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(this, id);
            if (indicator != null) {
                id = R.id.tv_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(this, id);
                if (titleView != null) {
                    // The icon, indicator and title are passed in the order the model reads them
                    // back as thumbnail, thumbnailBackground and videoView.
                    VideoThumbnailBinding newBinding = new VideoThumbnailBinding(this, imageView, indicator, titleView, 6);
                    this.binding = newBinding;
                    return;
                }
            }
        }

        String resourceName = this.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws instead of returning null when no item has been set yet.
     */
    public final InsertLayerTab getItem() {
        InsertLayerTab current = this.item;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }

    /**
     * Attaches the listener at once as well as storing it, so passing null removes click handling.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        setOnClickListener(onClickListener);
    }

    /**
     * Rejects null, so once set, item stays non-null.
     */
    public final void setItem(InsertLayerTab value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.item = value;
    }

    public final void setItemSelected(boolean value) {
        this.itemSelected = value;
    }
}
