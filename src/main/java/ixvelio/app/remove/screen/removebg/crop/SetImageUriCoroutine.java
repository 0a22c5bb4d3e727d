/*
 * Coroutine body that takes a Uri and loads it into the crop screen's CropImageView. create stores
 * the value in uri and invokeSuspend reads it back, so each run works on the Uri it was given.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.net.Uri;

import com.canhub.cropper.CropImageView;

import app.binding.ColorPickerBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SetImageUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object uri;

    public final CropImageFragment fragment;

    public SetImageUriCoroutine(CropImageFragment cropImageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cropImageFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetImageUriCoroutine setImageUriCoroutine = new SetImageUriCoroutine(this.fragment, continuation);
        setImageUriCoroutine.uri = value;
        return setImageUriCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a Uri, or the cast throws before any view is touched.
        return ((SetImageUriCoroutine) create((Uri) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Uri uri = (Uri) this.uri;
        // The binding must exist, so this has to run while the fragment's view is alive. Otherwise
        // checkNotNull throws.
        ColorPickerBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((CropImageView) binding.cropImageView).setImageUriAsync(uri);
        // The view loads the image asynchronously, and this body returns without waiting for it.
        return Unit.INSTANCE;
    }
}
