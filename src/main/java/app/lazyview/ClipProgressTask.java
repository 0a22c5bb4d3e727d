/*
 * Holds the clip geometry and the weakly held image and seek bar for a before/after comparison. It
 * also serves as the coroutine scope for that work, running on the main dispatcher.
 * computeClipOffset turns seek bar progress into a clip position. Both ClipImageLoader and
 * ClipSeekBarListener turn that position into the image's clip bounds. Holding the views through
 * WeakReference means this task does not keep them alive.
 */
package app.lazyview;

import android.widget.ImageView;
import android.widget.SeekBar;

import java.lang.ref.WeakReference;

import ixvelio.app.remove.customview.UnSeekableSeekBar;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

public final class ClipProgressTask implements CoroutineScope {
    public final int minOffset;
    public final int offset;
    public final int total;
    public final SliderHolder slider;
    public final WeakReference imageViewRef;
    public final WeakReference seekBarRef;

    /**
     * The arguments are i as minOffset, i2 as offset and i3 as total. total must be nonzero,
     * because computeClipOffset divides by it.
     */
    public ClipProgressTask(ImageView imageView, UnSeekableSeekBar unSeekableSeekBar, int i, int i2, int i3, SliderHolder sliderHolder) {
        this.minOffset = i;
        this.offset = i2;
        this.total = i3;
        this.slider = sliderHolder;
        this.imageViewRef = new WeakReference(imageView);
        this.seekBarRef = new WeakReference(unSeekableSeekBar);
        StringBuilder sb = new StringBuilder("Preparing clip image task for image with ");
        sb.append(i);
        sb.append(" ");
        sb.append(i2);
        sb.append(" ");
        sb.append(i3);
        Intrinsics.checkNotNullParameter(sb.toString(), "message");
        Timber.Tree logger = Timber.Forest;
        // The tag set on Forest applies to the next log call made through the same Forest, which
        // is the d call below.
        Timber.Forest.tag("LogService");
        logger.d(sb.toString());
    }

    // Maps seek bar progress to the clip position, in units of the bar's max.
    public final int computeClipOffset(int i) {
        // When the bar has been collected, max falls back to 10000.
        int max;
        int i2 = 0;
        WeakReference weakReference = this.seekBarRef;
        SeekBar seekBar = (SeekBar) weakReference.get();
        if (seekBar != null) {
            max = seekBar.getMax();
        } else {
            max = 10000;
        }
        int i3 = this.total;
        int i4 = this.minOffset;
        // A negative minimum offset is treated as 0.
        if (i4 < 0) {
            i4 = 0;
        }
        // The lower bound is (total - minOffset - offset)/total of max, floored at 0. Full
        // progress gives this bound, and zero progress gives (total - minOffset)/total of max.
        // Example: max 10000, total 1000, minOffset 100, offset 200 and progress 2500 give a lower
        // bound of 7000 and an upper bound of 9000. The result is 7000 + 0.75*2000 = 8500.
        int i5 = (((i3 - i4) - this.offset) * max) / i3;
        if (i5 > 0) {
            i2 = i5;
        }
        return i2 + (int) ((float) (max - i) / max * (((i3 - i4) * max) / i3 - i2));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Each call creates a new SupervisorJob, so coroutines launched on separate calls share no
        // parent job, and one child's failure does not cancel the others.
        return Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null));
    }
}
