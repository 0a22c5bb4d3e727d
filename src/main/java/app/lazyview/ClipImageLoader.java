/*
 * Loads an image file into a weakly held ImageView with Coil, then sets up the before/after clip.
 * It asks its ClipProgressTask for a clip offset based on the seek bar's current progress. It
 * clips the image's drawing rect from the left by that share of its width and shows the slider's
 * seek bar and group. On the first load it also connects the slider to the zoom engine. Finally it
 * installs a ClipSeekBarListener, so that later progress changes repeat the same clip calculation.
 * Each weak reference is read and null-checked before use, so a step is skipped when its view has
 * been collected.
 */
package app.lazyview;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.Group;

import java.io.File;
import java.lang.ref.Reference;

import kotlin.ResultKt;

import app.binding.ImageSliderBinding;

import common.MultiLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;
import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;

import kotlin.jvm.functions.Function2;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class ClipImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ClipProgressTask task;
    public final String imagePath;

    public ClipImageLoader(ClipProgressTask clipProgressTask, String str, Continuation continuation) {
        super(2, continuation);
        this.task = clipProgressTask;
        this.imagePath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClipImageLoader(task, imagePath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClipImageLoader loader = (ClipImageLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Reference reference;
        SnapZoomLayout zoomLayout;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ClipProgressTask clipTask = task;
        ImageView imageView = (ImageView) clipTask.imageViewRef.get();
        if (imageView != null) {
            File file = new File(imagePath);
            // The request is enqueued, not awaited, so the clip below is applied while the image
            // may still be loading.
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
            requestBuilder.data(file);
            requestBuilder.target(imageView);
            imageLoader.enqueue(requestBuilder.build());
        }
        reference = clipTask.seekBarRef;
        SeekBar seekBar = (SeekBar) reference.get();
        // Progress 5000 is used when the bar has been collected. In that case computeClipOffset
        // also finds no bar and falls back to a max of 10000.
        int computeClipOffset = clipTask.computeClipOffset(seekBar != null ? seekBar.getProgress() : 5000);
        Rect rect = new Rect();
        Reference reference2 = clipTask.imageViewRef;
        ImageView imageView2 = (ImageView) reference2.get();
        if (imageView2 != null) {
            // If the view has been collected, rect stays empty and the clip rect built from it is
            // never applied.
            imageView2.getDrawingRect(rect);
        }
        Rect rect2 = new Rect(rect);
        // The offset is read on a 0..10000 scale whatever the bar's max is. For example, width 800
        // and offset 2500 give left = 800*7500/10000 = 600, so only the rightmost 200 pixels stay
        // visible.
        int width = rect.width() * (10000 - computeClipOffset);
        int i = 10000;
        rect2.left = width / i;
        ImageView imageView3 = (ImageView) reference2.get();
        if (imageView3 != null) {
            imageView3.setClipBounds(rect2);
        }
        SliderHolder sliderHolder = clipTask.slider;
        if (sliderHolder != null) {
            // A non-null holder must be a BeforeAfterImageSlider, or this cast throws.
            BeforeAfterImageSlider beforeAfterImageSlider = (BeforeAfterImageSlider) sliderHolder;
            ImageSliderBinding binding = beforeAfterImageSlider.binding;
            UnSeekableSeekBar seekBar2 = (UnSeekableSeekBar) binding.seekBar;
            Intrinsics.checkNotNullExpressionValue(seekBar2, "seekbar");
            // The value 0 here is View.VISIBLE, for both the seek bar and the group.
            seekBar2.setVisibility(0);
            Group groupView = (Group) binding.groupView;
            Intrinsics.checkNotNullExpressionValue(groupView, "groupSlider");
            groupView.setVisibility(0);
            // imageLoaded makes this block run once per slider, so later loads do not add the
            // slider to the engine's listeners a second time.
            if (!beforeAfterImageSlider.imageLoaded) {
                beforeAfterImageSlider.imageLoaded = true;
                zoomLayout = (SnapZoomLayout) binding.zoomLayout;
                zoomLayout.getEngine().addListener(beforeAfterImageSlider);
                // Layout and seek bar widths are recomputed here only when the engine's max zoom
                // differs from 4.0f.
                if (zoomLayout.getEngine().getMaxZoom() != 4.0f) {
                    beforeAfterImageSlider.updateLayoutWidths(zoomLayout.getEngine());
                    beforeAfterImageSlider.updateSeekbarWidth(zoomLayout.getEngine());
                }
                com.facebook.appevents.h_2.u(zoomLayout, 200L, (kotlin.jvm.functions.Function0) new MultiLambda(beforeAfterImageSlider, 4));
            }
        }
        SeekBar seekBar3 = (SeekBar) reference.get();
        if (seekBar3 != null) {
            // The listener is installed after the first clip, so the first clip comes from this
            // loader and later ones from the listener.
            seekBar3.setOnSeekBarChangeListener(new ClipSeekBarListener(clipTask));
        }
        return Unit.INSTANCE;
    }
}
