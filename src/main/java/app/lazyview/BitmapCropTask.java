/*
 * Reads a drawing view's mask bitmap in a coroutine body and hands the callback either a scaled
 * bitmap or null. invokeSuspend scans the mask for the first pixel whose value is not 0 and paints
 * it opaque black. If it found one, it scales the whole mask to the view's viewBounds size and
 * passes that to the callback. A missing mask and an all-zero mask both end with
 * callback.invoke(null).
 */
package app.lazyview;

import android.graphics.Bitmap;

import ixvelio.app.remove.customview.SnapDrawingView;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BitmapCropTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnapDrawingView view;
    public final Function1 callback;

    public BitmapCropTask(SnapDrawingView snapDrawingView, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.view = snapDrawingView;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapCropTask(view, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on a fresh instance that has the same view and callback. invoke
        // returns Unit whatever the body passed to the callback.
        BitmapCropTask task = (BitmapCropTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure result, before any bitmap
        // work starts.
        ResultKt.throwOnFailure(obj);
        SnapDrawingView view = this.view;
        Bitmap bitmap2 = view.getMaskBitmap();
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        Unit result;
        if (bitmap2 != null) {
            int height2 = bitmap2.getHeight();
            int width2 = bitmap2.getWidth();
            boolean z = false;
            // Marks the first non-transparent pixel black, scanning column by column.
            int i = 0;
            // The scan is column-major. For a 3x2 mask whose only nonzero pixel is (2,1), columns
            // 0 and 1 are read in full before (2,1) is found. Setting z then breaks the outer loop
            // as well.
            while (true) {
                if (i >= width2) {
                    break;
                }
                int i2 = 0;
                while (true) {
                    if (i2 >= height2) {
                        break;
                    }
                    if (bitmap2.getPixel(i, i2) != 0) {
                        bitmap2.setPixel(i, i2, -16777216);
                        z = true;
                        break;
                    }
                    i2++;
                }
                if (z) {
                    break;
                }
                i++;
            }
            if (!z) {
                callback.invoke(null);
            } else {
                // Width and height are viewBounds truncated to int, with filtering on; bounds of
                // 150.7 x 150.2 give a 150x150 bitmap. Both values must be at least 1 after
                // truncation, or createScaledBitmap throws IllegalArgumentException.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap2, (int) view.viewBounds.width(), (int) view.viewBounds.height(), true);
                Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
                callback.invoke(createScaledBitmap);
            }
            result = unit;
        } else {
            result = null;
        }
        // result is null only when getMaskBitmap returned null, so this call covers the
        // missing-mask case.
        if (result == null) {
            callback.invoke(null);
        }
        return unit;
    }
}
