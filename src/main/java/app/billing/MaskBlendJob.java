/*
 * Cuts a source bitmap to the shape of a mask inside a coroutine, returning a new ARGB_8888
 * bitmap. create copies both captured bitmaps into a fresh instance, and invoke runs its
 * invokeSuspend; neither input bitmap is modified.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MaskBlendJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap source;
    public final Bitmap mask;

    public MaskBlendJob(Bitmap bitmap, Bitmap bitmap2, Continuation continuation) {
        super(2, continuation);
        this.source = bitmap;
        this.mask = bitmap2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MaskBlendJob(this.source, this.mask, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MaskBlendJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = this.source;
        ResultKt.throwOnFailure(obj);
        try {
            // The output takes the source's size; the mask is drawn at the top-left corner, so its
            // pixels line up with the source from the origin.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap bitmap2 = this.mask;
            Canvas canvas = new Canvas(createBitmap);
            // Flag 1 is ANTI_ALIAS_FLAG. The same paint serves both draws, so the source is drawn
            // with the default mode and only the mask draw uses DST_IN.
            Paint paint = new Paint(1);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            // DST_IN keeps the source pixels only where the mask is opaque.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
            return createBitmap;
        } catch (Exception unused) {
            return null;
        }
    }
}
