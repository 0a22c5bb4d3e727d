/*
 * Builds a gray rounded card holding a centered add icon in a square of sizeDp dp converted to
 * pixels, with the theme's selectable background as foreground for press feedback. The click
 * listener is only stored here, through its getter and setter, for the model to read and attach.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;
import ixvelio.app.remove.R;

/**
 * Tile at the start of the photo backgrounds that opens the photo picker.
 * The model sets clickListener at bind and applies it after binding.
 */
public class AddPhotoItemView extends CardView {

    public View.OnClickListener clickListener;

    public AddPhotoItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 56);
    }

    /** The tile with its icon area [sizeDp] dp square. */
    protected AddPhotoItemView(Context context, AttributeSet attributeSet, int sizeDp) {
        super(context, attributeSet);
        // The int cast truncates: 56 dp at density 2.75 gives 154 px, and at density 1.33 gives 74
        // px from 74.48.
        int size = (int) (sizeDp * getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setImageResource(R.drawable.ic_add_circle_white_20dp);
        addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // Every instance gets the same id, add_photo.
        setId(R.id.add_photo);
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray));
        setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
        setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, resourceId holds the drawable the attribute finally points to,
        // which getDrawable then loads.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        setForeground(ContextCompat.getDrawable(context, typedValue.resourceId));
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }
}
