/*
 * Builds a same-size ARGB_8888 bitmap in two steps: it fills it with a colour parsed from a hex
 * string at a percentage opacity, then draws the source over the fill at full alpha. It runs as a
 * Kotlin suspend lambda. create copies the three inputs into a new instance for a continuation and
 * invoke runs it. Failures are logged through Timber and return null.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import timber.log.Timber;

public final class ColorOverlayJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap source;
    public final String colorHex;
    public final float opacity;

    public ColorOverlayJob(Bitmap bitmap, String str, float f, Continuation continuation) {
        super(2, continuation);
        this.source = bitmap;
        this.colorHex = str;
        this.opacity = f;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.colorHex;
        float f = this.opacity;
        ColorOverlayJob colorOverlayJob = new ColorOverlayJob(this.source, str, f, continuation);
        return colorOverlayJob;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ColorOverlayJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            Bitmap bitmap = this.source;
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            String str = this.colorHex;
            float f = this.opacity;
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint(1);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // the catch turns that into null.
            paint.setColor(Color.parseColor(str));
            // opacity is given in percent
            if (paint.getColor() != 0) {
                paint.setAlpha((int) ((f / 100.0f) * 255));
            }
            canvas.drawRect(0.0f, 0.0f, (float) createBitmap.getWidth(), (float) createBitmap.getHeight(), paint);
            // Alpha is reset so the source is drawn opaque over the fill, and the colour shows
            // only where the source itself is transparent.
            paint.setAlpha(255);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            return createBitmap;
        } catch (Exception e) {
            Timber.Forest.e(e);
            return null;
        }
    }
}
