/*
 * Saves an edited bitmap in a given compression format inside a coroutine, resolving the app name
 * from AppContextHolder. The captured BitmapUtils, bitmap and format are copied into a fresh
 * instance by create, and invokeSuspend returns a SaveImageResult, or null when anything fails.
 */
package app.billing;

import android.graphics.Bitmap;

import appcontext.AppContextHolder;
import com.karumi.dexter.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.SaveImageResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

public final class SaveEditedImageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat format;
    public final BitmapUtils bitmapUtils;

    public SaveEditedImageJob(BitmapUtils bitmapUtils, Bitmap bitmap, Bitmap.CompressFormat compressFormat, Continuation continuation) {
        super(2, continuation);
        this.bitmapUtils = bitmapUtils;
        this.bitmap = bitmap;
        this.format = compressFormat;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveEditedImageJob(this.bitmapUtils, this.bitmap, this.format, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveEditedImageJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SaveImageResult saveImageResult = null;
        ResultKt.throwOnFailure(obj);
        try {
            BitmapUtils bitmapUtils = this.bitmapUtils;
            Bitmap bitmap = this.bitmap;
            // getClass throws NullPointerException when bitmapUtils is null, which the catch below
            // turns into a null result.
            bitmapUtils.getClass();
            IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
            // The app name string is handed to saveImage as its second argument.
            String string = AppContextHolder.getContext().getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            saveImageResult = BitmapUtils.saveImage(bitmap, string, this.format);
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return saveImageResult;
    }
}
