package app.billing;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Coroutine body that returns the average RGB of every step-th pixel; alpha is ignored.
 */
public final class AverageColorJob extends nk.i_2 implements uk.n_2 {
    public final Bitmap bitmap;
    public final int step;

    public AverageColorJob(Bitmap bitmap, int step, lk.f_2 continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.step = step;
    }

    @Override
    public final lk.f_2 create(Object obj, lk.f_2 continuation) {
        return new AverageColorJob(this.bitmap, this.step, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AverageColorJob) create((ln.d0_2) obj, (lk.f_2) obj2)).invokeSuspend(hk.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aa.f_2.l(obj);
        // Copies to ARGB_8888 so pixels are read in a known format; the copy is recycled
        // afterwards.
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
        // An empty bitmap leaves samples at 0 and this division throws.
        return new Integer(Color.rgb(red / samples, green / samples, blue / samples));
    }
}
