package app.billing;

import android.graphics.Bitmap;

import appcontext.AppContextHolder;
import com.karumi.dexter.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.SaveImageResult;

/**
 * Coroutine body like SaveImageJob, but it reads the app name through the global context holder.
 */
public final class SaveEditedImageJob extends nk.i_2 implements uk.n_2 {
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat format;
    public final BitmapUtils bitmapUtils;

    public SaveEditedImageJob(BitmapUtils bitmapUtils, Bitmap bitmap, Bitmap.CompressFormat compressFormat, lk.f_2 continuation) {
        super(2, continuation);
        this.bitmapUtils = bitmapUtils;
        this.bitmap = bitmap;
        this.format = compressFormat;
    }

    @Override
    public final lk.f_2 create(Object obj, lk.f_2 continuation) {
        return new SaveEditedImageJob(this.bitmapUtils, this.bitmap, this.format, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveEditedImageJob) create((ln.d0_2) obj, (lk.f_2) obj2)).invokeSuspend(hk.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SaveImageResult saveImageResult = null;
        aa.f_2.l(obj);
        try {
            BitmapUtils bitmapUtils = this.bitmapUtils;
            Bitmap bitmap = this.bitmap;
            bitmapUtils.getClass();
            IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
            String string = AppContextHolder.getContext().getString(R.string.app_name);
            hk.p_2.g(string, "getString(...)");
            // Mask 8 leaves the last optional parameter of saveImage at its default.
            saveImageResult = BitmapUtils.saveImage$default(bitmapUtils, bitmap, string, this.format, 8);
        } catch (Exception e) {
            // Failures are logged and the job returns null instead of throwing.
            ht.c_2.a.f(e);
        }
        return saveImageResult;
    }
}
