package app.removebg.brush;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import ixvelio.app.remove.screen.removebg.customview.BrushImageView;

/**
 * Scales the bitmap to the view's image rectangle and hands the scaled copy to the callback.
 */
public final class ScaleBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final Function1 $callback;
    public final BrushImageView $view;

    public ScaleBitmapCoroutine(Bitmap bitmap, BrushImageView brushImageView, Function1 drawingCallback, Continuation continuation) {
        super(2, continuation);
        this.$bitmap = bitmap;
        this.$view = brushImageView;
        this.$callback = drawingCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScaleBitmapCoroutine(this.$bitmap, this.$view, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ScaleBitmapCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Sizes are truncated to whole pixels, and filter false means nearest-neighbour sampling.
        // A rectangle under one pixel wide or high makes createScaledBitmap throw.
        this.$callback.invoke(Bitmap.createScaledBitmap(this.$bitmap, (int) this.$view.imageRect.width(), (int) this.$view.imageRect.height(), false));
        return Unit.INSTANCE;
    }
}
