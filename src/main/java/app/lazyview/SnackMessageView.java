/*
 * Linear layout that shows one snack message through a bound set of views: a card with a
 * background colour, an icon, the message text and a close button. binding must be assigned before
 * any setter is called, because each setter dereferences it directly.
 */
package app.lazyview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.binding.AnimeImageResultBinding;

import h6.IndexedClickListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import androidx.core.content.ContextCompat;

public final class SnackMessageView extends LinearLayout {

    public static final int DEFAULT_STYLE = 0;
    public AnimeImageResultBinding binding;

    public SnackMessageView(Context context) {
        super(context);
    }

    /**
     * i is a colour resource id, resolved against this view's context, not a raw ARGB value.
     */
    public final void setColor(int i) {
        CardView cardView = (CardView) binding.cardView;
        Context context = getContext();
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, i));
    }

    public final void setIcon(int i) {
        ((AppCompatImageView) binding.iconView).setImageResource(i);
    }

    public final void setMessage(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "message");
        ((TextView) binding.messageView).setText(charSequence);
    }

    public final void setOnClosePressedListener(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "onClose");
        ((AppCompatImageButton) binding.closeButton).setOnClickListener(new IndexedClickListener(function0, 10));
    }
}
