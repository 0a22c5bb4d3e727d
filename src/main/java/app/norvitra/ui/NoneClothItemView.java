/*
 * A FrameLayout for the "none" tile, whose inflated root is a single ImageView wrapped in a
 * binding. Its selection flag and click listener are stored here and applied by
 * NoneItemModel.handlePostBind.
 */
package app.norvitra.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.binding.ImageOnlyBinding;

import ixvelio.app.remove.R;

public final class NoneClothItemView extends FrameLayout {
    public final ImageOnlyBinding binding;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    public NoneClothItemView(Context context) {
        super(context, null);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout's root must itself be an ImageView; otherwise the cast below throws
        // ClassCastException.
        View rootView = inflater.inflate(R.layout.passport_maker_editor_cloth_item_none_view, this, false);
        addView(rootView);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ImageView image = (ImageView) rootView;
        binding = new ImageOnlyBinding(image);
    }

    public final ImageOnlyBinding getBinding() {
        return binding;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the flag only; the image's selected state is updated later in the model's
     * handlePostBind.
     */
    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
