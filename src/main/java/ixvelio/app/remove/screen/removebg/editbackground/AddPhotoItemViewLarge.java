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
 * The large "add photo" tile, shown while there are no photo backgrounds yet; opens the photo picker.
 * The model sets clickListener at bind and applies it after binding.
 */
public final class AddPhotoItemViewLarge extends CardView {

    public View.OnClickListener clickListener;

    public AddPhotoItemViewLarge(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setImageResource(R.drawable.ic_add_circle_white_20dp);
        addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
        setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
        TypedValue typedValue = new TypedValue();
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
