/*
 * Card for a filter entry with no thumbnail. It inflates its layout into itself, checks that the
 * image and title children exist, and sets its elevation and corner radius from dimension
 * resources. It only stores a click listener; FilterItemNoneViewModel's post-bind step attaches
 * that listener to the card.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

public final class FilterItemNoneView extends CardView {
    public View.OnClickListener clickListener;

    public FilterItemNoneView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflates straight into this card, so the children are looked up on the card itself.
        LayoutInflater.from(context).inflate(R.layout.editor_filter_item_none_view, this);
        // Each required child is checked in turn. The first one missing throws
        // NullPointerException with its resource name.
        if (((ImageView) ViewBindings.findChildViewById(this, R.id.image_view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.image_view)));
        }
        if (((TextView) ViewBindings.findChildViewById(this, R.id.title)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.title)));
        }
        // Both values are read as whole pixel sizes from dimension resources.
        setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
        setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
