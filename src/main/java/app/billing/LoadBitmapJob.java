/*
 * Loads a bitmap from a path string through the loader's BitmapUtils as a Kotlin suspend lambda.
 * create copies the loader and path into an instance for a new continuation, and invoke runs it.
 * The result is the loaded bitmap or null.
 */
package app.billing;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

public final class LoadBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageProcessor loader;
    public final String path;

    public LoadBitmapJob(ImageProcessor imageProcessor, String str, Continuation continuation) {
        super(2, continuation);
        this.loader = imageProcessor;
        this.path = str;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadBitmapJob(this.loader, this.path, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBitmapJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = null;
        try {
            BitmapUtils bitmapUtils = this.loader.bitmapUtils;
            String str = this.path;
            // The getClass call throws NullPointerException when bitmapUtils is null even though
            // loadBitmap is static, and the empty catch then leaves the result null.
            bitmapUtils.getClass();
            bitmap = BitmapUtils.loadBitmap(str);
        } catch (Exception unused) {
        }
        // The result stays null when loading throws, and a null returned by loadBitmap is passed
        // through unchanged.
        return bitmap;
    }
}
