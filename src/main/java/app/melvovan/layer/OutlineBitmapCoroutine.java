/*
 * Builds an outline bitmap around a layer's shape by growing its alpha mask step by step and
 * colouring the result. It returns null when the outline is disabled, the bitmap is null or the
 * outline size is zero. The mask comes from a cached ShadowData snapshot when one is given, and
 * otherwise from the bitmap's alpha. It is centred on an ALPHA_8 canvas enlarged by outlineSize on
 * each side. Each step stamps the canvas onto itself shifted one pixel in four directions, with
 * diagonals on some steps, and at fixed intervals snapshots go to the callback.
 */
package app.melvovan.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.billing.RemoteConfigManager;

import callbacks.BiCallback;
import callbacks.DrawingCallback;

import core.Checks;
import core.LazyValue;
import core.UnitValue;

import jobs.TaskScope;

import lambdas.SuspendBlock;

import layer.wrapper.ShadowData;

import resume.Resumable;

import results.ResultChecks;

import zip.extra.FlowUtils;

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline;

public final class OutlineBitmapCoroutine extends SuspendBlock implements BiCallback {
    public final Bitmap $bitmap;
    public final DrawingCallback $callback;
    public final ShadowData $innerCache;
    public final LayerOutline $outline;

    public OutlineBitmapCoroutine(Bitmap bitmap, Resumable continuation, DrawingCallback drawingCallback, LayerOutline layerOutline, ShadowData shadowData) {
        super(2, continuation);
        this.$outline = layerOutline;
        this.$bitmap = bitmap;
        this.$innerCache = shadowData;
        this.$callback = drawingCallback;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new OutlineBitmapCoroutine(this.$bitmap, continuation, this.$callback, this.$outline, this.$innerCache);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OutlineBitmapCoroutine) create((TaskScope) obj, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmapCopy;
        ResultChecks.throwOnFailure(obj);
        if (FlowUtils.isDisabled(this.$outline)) {
            return null;
        }
        Bitmap bitmap = this.$bitmap;
        if (bitmap == null) {
            return null;
        }
        int outlineSize = this.$outline.getOutlineSize();
        if (outlineSize == 0) {
            return null;
        }
        // Resume from a cached intermediate outline when one is available
        ShadowData shadowData = this.$innerCache;
        // The cached bitmap is copied as a mutable ALPHA_8 bitmap, so the recycle at the end never
        // touches the cache entry.
        Bitmap bitmap2 = (shadowData == null || (bitmapCopy = shadowData.cachedBitmap) == null) ? null : bitmapCopy.copy(Bitmap.Config.ALPHA_8, true);
        if (bitmap2 == null) {
            bitmap2 = HomeNavigator.extractAlpha(bitmap);
        }
        // Without a cache, growth starts at step 1 with spaceSize 2. With a cache, it continues
        // after the cached step and uses the saved spaceSize.
        int bitmapSize = shadowData != null ? shadowData.step : 0;
        int spaceSize = shadowData != null ? shadowData.spaceSize : 2;
        // For example, a 100x80 bitmap with outlineSize 5 gives a 110x90 canvas, and a mask of the
        // bitmap's size is drawn at offset (5,5). The offsets centre whichever mask size was
        // chosen.
        Bitmap canvasBitmap = Bitmap.createBitmap(bitmap.getWidth() + (outlineSize * 2), bitmap.getHeight() + (outlineSize * 2), Bitmap.Config.ALPHA_8);
        Checks.checkNotNullExpressionValue(canvasBitmap, "createBitmap(...)");
        float width = (canvasBitmap.getWidth() - bitmap2.getWidth()) / 2.0f;
        float height = (canvasBitmap.getHeight() - bitmap2.getHeight()) / 2.0f;
        Canvas canvas = new Canvas(canvasBitmap);
        Paint paint = new Paint(1);
        canvas.drawBitmap(bitmap2, width, height, paint);
        // Grow the shape by one pixel per step; diagonals are added when the rounded cross size reaches the step
        for (int i = bitmapSize + 1; i < outlineSize + 1; i++) {
            // The copy freezes the previous step, so the shifted draws never read pixels that were
            // added within this step.
            Bitmap alphaBitmap = canvasBitmap.copy(Bitmap.Config.ALPHA_8, false);
            canvas.drawBitmap(alphaBitmap, 0.0f, 1.0f, paint);
            canvas.drawBitmap(alphaBitmap, 1.0f, 0.0f, paint);
            canvas.drawBitmap(alphaBitmap, 0.0f, -1.0f, paint);
            canvas.drawBitmap(alphaBitmap, -1.0f, 0.0f, paint);
            LazyValue filterProcessor = HomeNavigator.filterProcessor;
            // With spaceSize 2 both halves are 1, so fSqrt is about 1.414 and crossSize is 1. It
            // becomes 2 when the configured round threshold is at most 0.414.
            float fSqrt = (float) Math.sqrt((float) (((spaceSize / 2) * (spaceSize / 2)) + ((spaceSize - (spaceSize / 2)) * (spaceSize - (spaceSize / 2)))));
            int crossSize = (int) fSqrt;
            RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
            if (fSqrt - crossSize >= remoteConfigManager.getMelvoVanEditorConfig().getFormattedOutlineCrossRound()) {
                crossSize = (int) ((float) Math.ceil(fSqrt));
            }
            // On a diagonal step, spaceSize grows by two in total instead of one.
            if (crossSize == i) {
                canvas.drawBitmap(alphaBitmap, 1.0f, 1.0f, paint);
                canvas.drawBitmap(alphaBitmap, 1.0f, -1.0f, paint);
                canvas.drawBitmap(alphaBitmap, -1.0f, 1.0f, paint);
                canvas.drawBitmap(alphaBitmap, -1.0f, -1.0f, paint);
                spaceSize++;
            }
            spaceSize++;
            alphaBitmap.recycle();
            // Every cache interval, a snapshot goes to the callback with its step and the spaceSize
            // for the next step, so a later run can resume. A zero interval throws
            // ArithmeticException.
            if (i % remoteConfigManager.getMelvoVanEditorConfig().getFormattedOutlineCacheInterval() == 0) {
                Bitmap bitmapCopy2 = canvasBitmap.copy(Bitmap.Config.ALPHA_8, false);
                Checks.checkNotNull(bitmapCopy2);
                // The snapshot is a separate immutable copy, so the callback can keep it while the
                // canvas keeps changing.
                this.$callback.invoke(new ShadowData(bitmapCopy2, i, spaceSize));
            }
        }
        LazyValue filterProcessor = HomeNavigator.filterProcessor;
        // The blur and colour of the outline are passed to colorizeOutline along with the final
        // mask. Both working bitmaps are recycled after it returns.
        Bitmap bitmapA = HomeNavigator.colorizeOutline(canvasBitmap, this.$outline.getBlur(), this.$outline.getColor());
        bitmap2.recycle();
        canvasBitmap.recycle();
        return bitmapA;
    }
}
