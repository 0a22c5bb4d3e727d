/*
 * Averages the colour of a bitmap inside a coroutine by sampling a strided subset of its pixels.
 * create copies the captured bitmap and stride into a fresh instance for each continuation, and
 * invoke runs that instance's invokeSuspend, which returns the packed colour boxed in an Integer.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.Color;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AverageColorJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final int step;

    public AverageColorJob(Bitmap bitmap, int step, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.step = step;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AverageColorJob(this.bitmap, this.step, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AverageColorJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Copying to ARGB_8888 gives getPixels one packed int per pixel whatever the source
        // config, and leaves the caller's bitmap untouched; the copy is recycled once its pixels
        // are read.
        Bitmap copy = this.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        int height = copy.getHeight();
        int width = copy.getWidth();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        int red = 0;
        int blue = 0;
        int green = 0;
        int samples = 0;
        // Averages every step-th pixel.
        for (int index = 0; index < pixelCount; index += this.step) {
            int pixel = pixels[index];
            red += Color.red(pixel);
            green += Color.green(pixel);
            blue += Color.blue(pixel);
            samples++;
        }
        copy.recycle();
        // Integer division truncates each channel mean, and Color.rgb returns a fully opaque
        // colour, so source alpha plays no part in the result.
        return new Integer(Color.rgb(red / samples, green / samples, blue / samples));
    }
}
