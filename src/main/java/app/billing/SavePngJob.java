package app.billing;

import android.graphics.Bitmap;

/**
 * Coroutine body that writes the bitmap as PNG to the given path through BitmapUtils.
 */
public final class SavePngJob extends nk.i_2 implements uk.n_2 {
    public final Bitmap bitmap;
    public final String path;
    public final ImageProcessor processor;

    public SavePngJob(ImageProcessor imageProcessor, Bitmap bitmap, String str, lk.f_2 continuation) {
        super(2, continuation);
        this.processor = imageProcessor;
        this.bitmap = bitmap;
        this.path = str;
    }

    @Override
    public final lk.f_2 create(Object obj, lk.f_2 continuation) {
        return new SavePngJob(this.processor, this.bitmap, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SavePngJob) create((ln.d0_2) obj, (lk.f_2) obj2)).invokeSuspend(hk.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aa.f_2.l(obj);
        BitmapUtils bitmapUtils = this.processor.bitmapUtils;
        // PNG is fixed here, so transparency in the bitmap is kept.
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        bitmapUtils.getClass();
        // The result of saveTempBitmapToPath is returned to the caller as is.
        return BitmapUtils.saveTempBitmapToPath(this.bitmap, this.path, compressFormat);
    }
}
