/*
 * Builds a new bitmap that is a copy of the source with the mask pasted into a given rectangle. It
 * runs as a Kotlin suspend lambda. create binds the same three inputs to a new continuation,
 * invoke runs that copy's invokeSuspend, and the result is the composed bitmap, or null if any
 * step throws.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

public final class BitmapComposer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap source;
    public final Bitmap mask;
    public final Rect area;

    public BitmapComposer(Bitmap bitmap, Bitmap bitmap1, Rect rect, Continuation continuation) {
        super(2, continuation);
        this.source = bitmap;
        this.mask = bitmap1;
        this.area = rect;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        Bitmap bitmap = this.mask;
        Rect rect = this.area;
        BitmapComposer bitmapComposer = new BitmapComposer(this.source, bitmap, rect, continuation);
        return bitmapComposer;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapComposer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Bitmap createBitmap;
        ResultKt.throwOnFailure(obj);
        try {
            Bitmap bitmap = this.source;
            // The output always has the source's size, so any part of the mask's rectangle outside
            // those bounds is clipped away.
            createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap bitmap2 = this.mask;
            Rect rect = this.area;
            Canvas canvas = new Canvas(createBitmap);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            // the mask replaces the pixels of the target area instead of blending over them
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            // With a null source rectangle the whole mask is scaled to fill area; for example, a
            // 50x50 mask in a 100x200 rect is stretched 2x wide and 4x tall.
            canvas.drawBitmap(bitmap2, (Rect) null, rect, paint);
        } catch (Exception unused) {
            // Any failure, such as a null field, becomes a null result instead of reaching the
            // coroutine.
            createBitmap = null;
        }
        return createBitmap;
    }
}
