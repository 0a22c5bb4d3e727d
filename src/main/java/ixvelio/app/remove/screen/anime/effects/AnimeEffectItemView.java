/*
 * Builds a vertical column inside the frame, with a centre-cropped thumbnail over a centred name,
 * and binds an Effect to it in two steps. setEffect and setClickListener only keep their values,
 * and updateUi pushes them to the views, loading the thumbnail URL through Glide. A caller must
 * call updateUi after the setters, or the views keep what they showed before.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ixvelio.app.remove.data.Effect;
import kotlin.jvm.internal.Intrinsics;

/**
 * One anime effect: its thumbnail above its name, built in code (AnimeEffectItemModel makes it
 * without a layout). The setters only store; updateUi() shows the stored effect and listener.
 */
public final class AnimeEffectItemView extends FrameLayout {
    public Effect effect;
    public View.OnClickListener clickListener;
    public final ImageView thumbnailView;
    public final TextView nameView;

    public AnimeEffectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        this.thumbnailView = new ImageView(context);
        this.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.thumbnailView.setAdjustViewBounds(true);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the thumbnail spans the width and
        // adjustViewBounds lets its height follow the image's aspect ratio.
        column.addView(this.thumbnailView, new LinearLayout.LayoutParams(-1, -2));
        this.nameView = new TextView(context);
        this.nameView.setGravity(Gravity.CENTER);
        column.addView(this.nameView, new LinearLayout.LayoutParams(-1, -2));
        addView(column, new FrameLayout.LayoutParams(-1, -2));
    }

    public final void setEffect(Effect effect) {
        Intrinsics.checkNotNullParameter(effect, "<set-?>");
        this.effect = effect;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void updateUi() {
        Effect current = this.effect;
        // With no effect stored, the name and thumbnail are left untouched, but the listener below
        // is still applied.
        if (current != null) {
            this.nameView.setText(current.getName());
            Glide.with(this).load(current.getThumbnailUrl()).into(this.thumbnailView);
        }
        // The stored listener replaces any earlier one, even when it is null.
        setOnClickListener(this.clickListener);
    }
}
