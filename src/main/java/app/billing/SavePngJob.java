/*
 * Writes a bitmap as a PNG to a given path inside a coroutine by delegating to
 * BitmapUtils.saveTempBitmapToPath. ImageProcessor.saveTempPng runs it on the IO dispatcher, and
 * create copies the processor, bitmap and path into a fresh instance.
 */
package app.billing;

import android.graphics.Bitmap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SavePngJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final String path;
    public final ImageProcessor processor;

    public SavePngJob(ImageProcessor imageProcessor, Bitmap bitmap, String str, Continuation continuation) {
        super(2, continuation);
        this.processor = imageProcessor;
        this.bitmap = bitmap;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavePngJob(this.processor, this.bitmap, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SavePngJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BitmapUtils bitmapUtils = this.processor.bitmapUtils;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        // getClass throws NullPointerException if the processor holds no BitmapUtils; unlike the
        // save jobs, nothing here catches exceptions.
        bitmapUtils.getClass();
        // The format is fixed to PNG, and the helper's return value is passed straight back to the
        // awaiting caller.
        return BitmapUtils.saveTempBitmapToPath(this.bitmap, this.path, compressFormat);
    }
}
