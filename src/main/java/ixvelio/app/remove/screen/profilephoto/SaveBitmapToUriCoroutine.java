/*
 * Suspend lambda that writes a bitmap to a temporary PNG file and returns its Uri, or null when no
 * path comes back. invoke creates a fresh copy bound to the given continuation and runs its body
 * once. The body has no suspension point, so it finishes in a single call.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;
import android.net.Uri;

import app.billing.BitmapUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveBitmapToUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProfilePhotoViewModel viewModel;
    public final Bitmap bitmap;

    public SaveBitmapToUriCoroutine(final ProfilePhotoViewModel profilePhotoViewModel, final Bitmap bitmap, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = profilePhotoViewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(final Object object, final Continuation continuation) {
        return new SaveBitmapToUriCoroutine(this.viewModel, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // create builds a new instance for each call, so every invocation gets its own frame
        // carrying the same view model and bitmap.
        return ((SaveBitmapToUriCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // The marker is fetched but never returned, because nothing in the body suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If resumed with a failed Result, this rethrows before any file is written.
        ResultKt.throwOnFailure(o);
        final BitmapUtils bitmapUtils = this.viewModel.bitmapUtils;

        // Return Uri.parse
        final String dir = BitmapUtils.saveTempBitmapPath(this.bitmap, null, Bitmap.CompressFormat.PNG);
        // A null path means no file was produced. The coroutine then yields null instead of a Uri,
        // so callers must handle a null result.
        if (dir != null) {
            return Uri.parse(dir);
        }
        return null;
    }
}
