/*
 * Saves a bitmap in a given compression format inside a coroutine, using the ImageProcessor's
 * context to read the app name. It follows the same steps as SaveEditedImageJob but takes its
 * context from the processor instead of a global holder.
 */
package app.billing;

import android.graphics.Bitmap;

import com.karumi.dexter.R;
import ixvelio.app.remove.data.SaveImageResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

public final class SaveImageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat format;
    public final ImageProcessor processor;

    public SaveImageJob(ImageProcessor imageProcessor, Bitmap bitmap, Bitmap.CompressFormat compressFormat, Continuation continuation) {
        super(2, continuation);
        this.processor = imageProcessor;
        this.bitmap = bitmap;
        this.format = compressFormat;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveImageJob(this.processor, this.bitmap, this.format, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImageJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SaveImageResult saveImageResult = null;
        ResultKt.throwOnFailure(obj);
        try {
            ImageProcessor imageProcessor = this.processor;
            BitmapUtils bitmapUtils = imageProcessor.bitmapUtils;
            Bitmap bitmap = this.bitmap;
            // A null processor or context throws here and ends in the catch, giving a null result.
            String string = imageProcessor.context.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            saveImageResult = BitmapUtils.saveImage(bitmap, string, this.format);
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return saveImageResult;
    }
}
