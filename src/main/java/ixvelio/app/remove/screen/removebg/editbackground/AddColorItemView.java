/*
 * A card-shaped list tile that inflates its own layout, requires an image child, and takes its
 * elevation, corner radius and the theme's selectable-background drawable as foreground. It keeps
 * a click listener in a public field; the Epoxy model writes that field during bind and later
 * installs it as the card's real OnClickListener.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;
import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBindings;

public final class AddColorItemView extends CardView {

    public AddColorItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.add_color_item_view, this);
        // Construction fails at once when the inflated layout lacks image_view, and the
        // NullPointerException names the missing resource.
        if (ViewBindings.findChildViewById(this, R.id.image_view) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    getResources().getResourceName(R.id.image_view)));
        }

        setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
        setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so resourceId holds the drawable resource behind
        // selectableItemBackground.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        // Static read kept for class initialization
        setForeground(ContextCompat.getDrawable(context, typedValue.resourceId));
    }

    public View.OnClickListener clickListener;

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Only stores the listener; the card reacts to clicks once setOnClickListener receives this
     * field.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

}
