package app.billing;

import android.graphics.Bitmap;

import com.karumi.dexter.R;
import ixvelio.app.remove.data.SaveImageResult;

/**
 * Coroutine body that saves a bitmap under the app name folder in the given format.
 */
public final class SaveImageJob extends nk.i_2 implements uk.n_2 {
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat format;
    public final ImageProcessor processor;

    public SaveImageJob(ImageProcessor imageProcessor, Bitmap bitmap, Bitmap.CompressFormat compressFormat, lk.f_2 continuation) {
        super(2, continuation);
        this.processor = imageProcessor;
        this.bitmap = bitmap;
        this.format = compressFormat;
    }

    @Override
    public final lk.f_2 create(Object obj, lk.f_2 continuation) {
        return new SaveImageJob(this.processor, this.bitmap, this.format, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImageJob) create((ln.d0_2) obj, (lk.f_2) obj2)).invokeSuspend(hk.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SaveImageResult saveImageResult = null;
        aa.f_2.l(obj);
        try {
            ImageProcessor imageProcessor = this.processor;
            BitmapUtils bitmapUtils = imageProcessor.bitmapUtils;
            Bitmap bitmap = this.bitmap;
            String string = imageProcessor.context.getString(R.string.app_name);
            hk.p_2.g(string, "getString(...)");
            // The last argument 8 is a default mask, so the remaining optional parameter takes its
            // default.
            saveImageResult = BitmapUtils.saveImage$default(bitmapUtils, bitmap, string, this.format, 8);
        } catch (Exception e) {
            // Errors are logged and the job returns null, so callers must handle a null result.
            ht.c_2.a.f(e);
        }
        return saveImageResult;
    }
}
