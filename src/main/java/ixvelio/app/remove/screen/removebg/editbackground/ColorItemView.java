/*
 * CardView for one color swatch, holding the color string, its group, a selection flag and a click
 * listener. The constructor inflates the item layout into itself and binds three required
 * children, and it fails at once if any of them is absent. Its setters only store values;
 * ColorItemViewModel.handlePostBind reads them back to paint the swatch, show the selection views
 * and attach the listener.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.binding.ColorItemBinding;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class ColorItemView extends CardView {
    public final ColorItemBinding binding;

    public String color;
    public ColorGroup colorType;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    public ColorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.color_item_view, this);

        // the id of the child being looked up, reported if it is missing
        int missingId = R.id.image_view;
        // The lookups are chained, so missingId holds the first child not found: if image_view and
        // selected_bg1 exist but selected_bg2 does not, the exception names selected_bg2.
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.image_view);
        if (imageView != null) {
            missingId = R.id.selected_bg1;
            View selectedBg1 = ViewBindings.findChildViewById(this, R.id.selected_bg1);
            if (selectedBg1 != null) {
                missingId = R.id.selected_bg2;
                View selectedBg2 = ViewBindings.findChildViewById(this, R.id.selected_bg2);
                if (selectedBg2 != null) {
                    binding = new ColorItemBinding(this, imageView, selectedBg1, selectedBg2);

                    // Elevation and corner radius are set only after all three children have
                    // bound.
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final String getColor() {
        // Throws UninitializedPropertyAccessException when read before setColor; setColor rejects
        // null, so once set the color stays non-null.
        String color = this.color;
        if (color == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color");
            throw null;
        }
        return color;
    }

    public final void setColor(String color) {
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    public final ColorGroup getColorType() {
        // Same rule as getColor, applied to colorType.
        ColorGroup colorType = this.colorType;
        if (colorType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorType");
            throw null;
        }
        return colorType;
    }

    public final void setColorType(ColorGroup colorType) {
        Intrinsics.checkNotNullParameter(colorType, "<set-?>");
        this.colorType = colorType;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
