/*
 * A card that inflates its colour-item layout into itself, takes its elevation and corner radius
 * from dimension resources, and keeps colour, selection, click listener and icon size as plain
 * fields; the setters only store values and trigger no redraw or rebinding.
 */
package app.lazyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.binding.ColorItemBinding;
import ixvelio.app.remove.R;
import kotlin.jvm.internal.Intrinsics;

public final class ColorCardView extends CardView {
    public final ColorItemBinding binding;
    public float iconSizeDp;
    public String color;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    public ColorCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconSizeDp = 40f;
        // The binding is inflated with this card as parent, so its views sit inside the card from
        // construction on.
        binding = ColorItemBinding.inflate(LayoutInflater.from(context), this);

        // getDimensionPixelSize rounds the dimension to whole pixels before it is used here as
        // elevation and below as radius.
        setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
        setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
    }

    public final String getColor() {
        String color = this.color;
        // An unset colour is passed to Intrinsics.throwUninitializedPropertyAccessException with the field name before it is returned.
        if (color == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color");
        }
        return color;
    }

    /**
     * A null argument is stored as is and makes the next getColor call throw.
     */
    public final void setColor(String color) {
        this.color = color;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public final float getIconSizeDp() {
        return this.iconSizeDp;
    }
    public final void setIconSizeDp(float iconSizeDp) {
        this.iconSizeDp = iconSizeDp;
    }
}
