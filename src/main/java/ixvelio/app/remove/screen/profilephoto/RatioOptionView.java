/*
 * Text view that acts as one selectable ratio chip. The constructor gives it a rounded gray
 * selector background, 16dp horizontal padding, a small bold text style, centered text, and makes
 * it clickable and focusable. Callers then attach the ratio item, a click listener and a selected
 * flag through setters, and each is stored in a plain field.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.fragment.PrefsKt;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.ProfilePhotoConfig;

public final class RatioOptionView
        extends AppCompatTextView {
    /**
     * Separate from View's own selected state. setItemSelected writes only this field.
     */
    public boolean selected;
    public ProfilePhotoConfig.ProfilePhotoRatio item;
    public View.OnClickListener clickListener;


    /**
     * Constructor for use from code; it passes no attributes.
     */
    public RatioOptionView(Context context) {
        this(context, null);
    }

    public RatioOptionView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.setBackgroundResource(R.drawable.bg_selector_rounded_gray);
        // Padding is added only on the left and right. Top and bottom stay 0, so the height comes
        // from the text and the layout.
        this.setPadding(PrefsKt.dpToPx(16.0f), 0, PrefsKt.dpToPx(16.0f), 0);
        this.setTextAppearance(R.style.text_bold_very_small);
        this.setClickable(true);
        this.setFocusable(true);
        // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16), which centers the label
        // in both directions.
        this.setGravity(17);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Reading the item before setItem throws an UninitializedPropertyAccessException that names
     * "item". The following throw null is never reached.
     */
    public final ProfilePhotoConfig.ProfilePhotoRatio getItem() {
        ProfilePhotoConfig.ProfilePhotoRatio item = this.item;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        return item;
    }

    public final void setClickListener(final View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Null is rejected, so once set, the item can only be replaced by another non-null ratio.
     */
    public final void setItem(final ProfilePhotoConfig.ProfilePhotoRatio item) {
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }

    public final void setItemSelected(boolean selected) {
        this.selected = selected;
    }
}
