/*
 * Scales a bitmap to the current size of a BrushImageView's imageRect and hands the result to a
 * callback, as a suspendable block run in a task scope.
 */
package app.removebg.brush;

import android.graphics.Bitmap;

import callbacks.BiCallback;
import callbacks.DrawingCallback;

import core.UnitValue;

import jobs.TaskScope;

import lambdas.SuspendBlock;

import resume.Resumable;

import results.ResultChecks;

import ixvelio.app.remove.screen.removebg.customview.BrushImageView;

public final class ScaleBitmapCoroutine extends SuspendBlock implements BiCallback {
    public final Bitmap $bitmap;
    public final DrawingCallback $callback;
    public final BrushImageView $view;

    public ScaleBitmapCoroutine(Bitmap bitmap, BrushImageView brushImageView, DrawingCallback drawingCallback, Resumable continuation) {
        super(2, continuation);
        this.$bitmap = bitmap;
        this.$view = brushImageView;
        this.$callback = drawingCallback;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new ScaleBitmapCoroutine(this.$bitmap, this.$view, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance for the given continuation and runs its body at once; the scope
        // is cast but not kept.
        return ((ScaleBitmapCoroutine) create((TaskScope) obj, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // The float width and height of imageRect are cut toward zero, and bitmap filtering is
        // off, so a rect 320.7 wide gives 320. A size under one pixel makes createScaledBitmap
        // throw before the callback runs.
        this.$callback.invoke(Bitmap.createScaledBitmap(this.$bitmap, (int) this.$view.imageRect.width(), (int) this.$view.imageRect.height(), false));
        return UnitValue.INSTANCE;
    }
}
