/*
 * Cuts the pixels under a rectangle out of a source bitmap as a Kotlin suspend lambda, returning
 * the new bitmap or null on failure. create and invoke only rebind the same bitmap and rectangle
 * to a new continuation and run it.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

public final class CropBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap source;
    public final Rect area;

    public CropBitmapJob(Bitmap bitmap, Rect rect, Continuation continuation) {
        super(2, continuation);
        this.source = bitmap;
        this.area = rect;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new CropBitmapJob(this.source, this.area, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((CropBitmapJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Bitmap createBitmap;
        ResultKt.throwOnFailure(obj);
        try {
            Bitmap bitmap = this.source;
            Rect rect = this.area;
            // Bitmap.createBitmap throws IllegalArgumentException when the rectangle reaches past
            // the source or has zero width or height. For example, left 90 with width 20 on a
            // 100-wide bitmap fails, and the catch turns it into null.
            createBitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), this.area.height());
        } catch (Exception unused) {
            createBitmap = null;
        }
        return createBitmap;
    }
}
