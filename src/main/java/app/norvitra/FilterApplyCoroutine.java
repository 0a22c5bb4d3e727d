/*
 * Publishes the preview bitmap of NorviTraEditorPreviewViewModel. When a filter has been applied
 * and a filtered bitmap exists, it composes the filtered bitmap over the base one at the chosen
 * opacity. Otherwise it publishes the base bitmap unchanged. Either result replaces bitmapState's
 * value through a compare-and-set loop.
 */
package app.norvitra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FilterApplyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NorviTraEditorPreviewViewModel this$0;

    public FilterApplyCoroutine(NorviTraEditorPreviewViewModel norviTraEditorPreviewViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = norviTraEditorPreviewViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterApplyCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FilterApplyCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value holds a failed Result.
        ResultKt.throwOnFailure(obj);
        // Composition happens only when filterApplied is true and filteredBitmap is non-null.
        if (!(!this.this$0.filterApplied || this.this$0.filteredBitmap == null)) {
            Bitmap currentBitmap;
            Bitmap bitmapCreateBitmap = this.this$0.baseBitmap;
            // A null baseBitmap throws an uninitialized-property error named noFilterBitmap, so
            // this must run only after the base bitmap has been set.
            if (bitmapCreateBitmap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noFilterBitmap");
                bitmapCreateBitmap = null;
            }
            // Blend the filtered bitmap over the unfiltered one with the chosen opacity
            Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(bitmapCreateBitmap.getWidth(), bitmapCreateBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap2, "createBitmap(...)");
            Paint paint = new Paint(1);
            Canvas canvas = new Canvas(bitmapCreateBitmap2);
            canvas.drawBitmap(bitmapCreateBitmap, 0.0f, 0.0f, paint);
            Rect rect = new Rect(0, 0, bitmapCreateBitmap.getWidth(), bitmapCreateBitmap.getHeight());
            // Opacity is a percentage with integer division: 100 gives alpha 255, and 40 gives
            // 40*255/100 = 102.
            paint.setAlpha((this.this$0.opacity * 255) / 100);
            Bitmap bitmap = this.this$0.filteredBitmap;
            Intrinsics.checkNotNull(bitmap);
            // A null source rect with the full base rect as destination scales the filtered bitmap
            // to the base bitmap's size.
            canvas.drawBitmap(bitmap, null, rect, paint);
            MutableStateFlow mutableStateFlow = this.this$0.bitmapState;
            // Retries until compareAndSet succeeds, so the new bitmap replaces whatever value is
            // current, even when writes race. The replaced bitmap is not recycled here.
            do {
                currentBitmap = (Bitmap) mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(currentBitmap, bitmapCreateBitmap2));
        } else {
            MutableStateFlow mutableStateFlow2 = this.this$0.bitmapState;
            while (true) {
                // The base bitmap is read again on each retry.
                Bitmap currentBitmap2 = (Bitmap) mutableStateFlow2.getValue();
                Bitmap bitmap2 = this.this$0.baseBitmap;
                if (bitmap2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("noFilterBitmap");
                    bitmap2 = null;
                }
                if (mutableStateFlow2.compareAndSet(currentBitmap2, bitmap2)) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
