/*
 * Renders a layer bitmap with the current adjustment sliders and shows the result on a
 * LayerImageView, as a suspendable block run in a task scope. invokeSuspend first clears the
 * shared lazily created FilterProcessor, then checks whether any slider differs from its default.
 * If one does, a FilterSpec built from the sliders is run through the processor, and the result is
 * drawn with the opacity slider's alpha into a new ARGB_8888 bitmap. After the view is updated,
 * the original bitmap goes to a helper call unless the view still uses it as its source.
 */
package app.melvovan.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import callbacks.BiCallback;

import core.Checks;
import core.LazyValue;
import core.UnitValue;

import app.compose.util.FileUtils;

import gpu.FilterProcessor;
import gpu.FilterQueue;
import gpu.FilterTask;

import gpufilter.FilterSpec;

import app.util.IxveLioUtils;

import java.util.List;

import jobs.TaskScope;

import lambdas.SuspendBlock;

import logging.LoggerProvider;

import resume.Resumable;

import results.ResultChecks;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentSlider;
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView;

/**
 * create copies the four captured values into each new instance, so every run works on the same
 * bitmap, sliders, view and original.
 */
public final class ApplyAdjustmentsCoroutine extends SuspendBlock implements BiCallback {
    public final List<AdjustmentSlider> $adjusts;
    public final Bitmap $bitmap;
    public final LayerImageView $view;
    public final Bitmap $originalBitmap;

    /**
     * bitmap is the one to adjust; bitmap2 is the original that is compared with the view's source
     * after display.
     */
    public ApplyAdjustmentsCoroutine(Bitmap bitmap, List<AdjustmentSlider> list, LayerImageView layerImageView, Bitmap bitmap2, Resumable continuation) {
        super(2, continuation);
        this.$bitmap = bitmap;
        this.$adjusts = list;
        this.$view = layerImageView;
        this.$originalBitmap = bitmap2;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new ApplyAdjustmentsCoroutine(this.$bitmap, this.$adjusts, this.$view, this.$originalBitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // the unit value as the resume result; the scope argument is cast but not kept.
        return ((ApplyAdjustmentsCoroutine) create((TaskScope) obj, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        Bitmap bitmap = this.$bitmap;
        Checks.checkNotNullParameter(bitmap, "bitmap");
        List adjusts = this.$adjusts;
        Checks.checkNotNullParameter(adjusts, "adjusts");
        ((FilterProcessor) HomeNavigator.filterProcessor.getValue()).clearImage();
        List list = FileUtils.toList(adjusts);
        // Stops at the first slider whose value differs from its default, so an empty list leaves
        // hasChanges false and the bitmap untouched.
        boolean hasChanges = false;
        for (Object item : list) {
            AdjustmentSlider slider = (AdjustmentSlider) item;
            Checks.checkNotNullParameter(slider, "<this>");
            if (slider.value != slider.defaultValue) {
                hasChanges = true;
                break;
            }
        }
        // Without any changed adjustment the source bitmap is shown as it is
        if (hasChanges) {
            AdjustmentSlider opacitySlider = null;
            for (Object item : list) {
                AdjustmentSlider slider = (AdjustmentSlider) item;
                Checks.checkNotNullParameter(slider, "<this>");
                if (Checks.areEqual(slider.key, "opacity")) {
                    opacitySlider = slider;
                    break;
                }
            }
            // The opacity slider is read as a percentage, so a value of 50 gives alpha 127 after
            // intValue, and 100 gives 255. Without an opacity slider the paint stays fully opaque
            // at 255.
            Number alpha = opacitySlider != null ? (Number) Float.valueOf(opacitySlider.value * 255 / 100) : Integer.valueOf(255);
            // The output has the input's size, so drawing at 0,0 covers it exactly.
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Checks.checkNotNullExpressionValue(output, "createBitmap(...)");
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(1);
            paint.setAlpha(alpha.intValue());
            try {
                // When no spec is returned, the bitmap is drawn unfiltered and only the alpha is
                // applied.
                FilterSpec filter = com.facebook.appevents.j_2.r0(list);
                boolean filtered = filter != null;
                if (filtered) {
                    LazyValue processorHolder = HomeNavigator.filterProcessor;
                    FilterProcessor processor = (FilterProcessor) processorHolder.getValue();
                    // The spec is stored on the processor and queued on its renderer, and a render
                    // is requested, before the filtered bitmap is read back.
                    processor.filter = filter;
                    FilterQueue renderer = processor.renderer;
                    renderer.runOnDraw(new FilterTask(0, renderer, filter));
                    processor.requestRender();
                    Bitmap filteredBitmap = ((FilterProcessor) processorHolder.getValue()).getBitmapWithFilterApplied(bitmap);
                    Checks.checkNotNullExpressionValue(filteredBitmap, "getBitmapWithFilterApplied(...)");
                    // The filtered bitmap is combined with the unfiltered bitmap through
                    // applySourceAlpha. Its result replaces bitmap, and the null check below
                    // covers a null result.
                    bitmap = IxveLioUtils.applySourceAlpha(filteredBitmap, bitmap, null);
                }
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
                    // The intermediate filtered bitmap is no longer needed once drawn
                    if (filtered) {
                        bitmap.recycle();
                    }
                    // From here on, bitmap refers to the composed output, and that output is what
                    // gets displayed.
                    bitmap = output;
                }
            } catch (Exception e) {
                // Any exception during filtering or drawing is logged and leaves nothing to
                // display, so displayBitmap is not changed on this run.
                LoggerProvider.INSTANCE.logError(e);
                bitmap = null;
            }
        }
        if (bitmap != null) {
            LayerImageView layerImageView = this.$view;
            // displayBitmap is set directly and requestLayout follows, so the view is measured
            // again with the new bitmap.
            layerImageView.displayBitmap = bitmap;
            layerImageView.requestLayout();
            Bitmap sourceBitmap = layerImageView.sourceBitmap;
            Bitmap bitmap2 = this.$originalBitmap;
            // The original goes to the helper only when it is not the view's current source
            // bitmap.
            if (!Checks.areEqual(bitmap2, sourceBitmap)) {
                com.facebook.appevents.j_2.c0(bitmap2);
            }
        }
        return UnitValue.INSTANCE;
    }
}
