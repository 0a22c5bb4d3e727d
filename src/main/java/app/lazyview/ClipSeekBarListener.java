/*
 * Re-clips the image whenever the seek bar's progress changes. Each change goes through the task's
 * computeClipOffset. The image's drawing rect is then clipped from the left by that share of its
 * width, on a 0..10000 scale, and the slider is told the new position. The touch start and stop
 * callbacks only null-check their argument.
 */
package app.lazyview;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;

public final class ClipSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ClipProgressTask task;

    public ClipSeekBarListener(ClipProgressTask clipProgressTask) {
        this.task = clipProgressTask;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        ClipProgressTask clipTask = task;
        // The fromUser flag z is not read, so progress set from code is handled the same way as a
        // drag.
        int computeClipOffset = clipTask.computeClipOffset(i);
        Rect rect = new Rect();
        ImageView imageView = (ImageView) clipTask.imageViewRef.get();
        if (imageView != null) {
            imageView.getDrawingRect(rect);
        }
        Rect rect2 = new Rect(rect);
        // This is the same calculation ClipImageLoader uses. For example, width 400 with offset
        // 8500 gives left = 400*1500/10000 = 60.
        int width = rect.width() * (10000 - computeClipOffset);
        int i2 = 10000;
        rect2.left = width / i2;
        ImageView imageView2 = (ImageView) clipTask.imageViewRef.get();
        if (imageView2 != null) {
            imageView2.setClipBounds(rect2);
        }
        SliderHolder sliderHolder = clipTask.slider;
        // A non-null holder must be a BeforeAfterImageSlider, or the cast below throws.
        if (sliderHolder != null) {
            ((BeforeAfterImageSlider) sliderHolder).updateSeekPosition(i);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
