package app.billing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Coroutine body that cuts the source bitmap to the mask's alpha on a new ARGB_8888 bitmap.
 */
public final class MaskBlendJob extends nk.i_2 implements uk.n_2 {
    public final Bitmap source;
    public final Bitmap mask;

    public MaskBlendJob(Bitmap bitmap, Bitmap bitmap2, lk.f_2 continuation) {
        super(2, continuation);
        this.source = bitmap;
        this.mask = bitmap2;
    }

    @Override
    public final lk.f_2 create(Object obj, lk.f_2 continuation) {
        return new MaskBlendJob(this.source, this.mask, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MaskBlendJob) create((ln.d0_2) obj, (lk.f_2) obj2)).invokeSuspend(hk.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = this.source;
        aa.f_2.l(obj);
        try {
            // The output takes the source size; a larger mask is clipped and a smaller one leaves
            // the rest transparent.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap bitmap2 = this.mask;
            Canvas canvas = new Canvas(createBitmap);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            // DST_IN keeps the source pixels only where the mask is opaque.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
            return createBitmap;
        } catch (Exception unused) {
            // Any failure, such as running out of memory for the new bitmap, yields null rather
            // than an exception.
            return null;
        }
    }
}
