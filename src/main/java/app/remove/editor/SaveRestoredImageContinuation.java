/*
 * Coroutine body that saves the restored image. It reads outputFilePath from the view model's
 * state, loads that file as a Bitmap, and passes it with the app name string to
 * BitmapUtils.saveImage. It then writes the SaveImageResult into the state and calls startPurchase
 * with "restoration". There is no suspension point, so one invokeSuspend call runs it to the end
 * on the thread of the launch.
 */
package app.remove.editor;

import android.graphics.Bitmap;

import com.karumi.dexter.R;

import kotlin.ResultKt;

import app.billing.BitmapUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.data.SaveImageResult;

import kotlin.jvm.functions.Function2;

public final class SaveRestoredImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RestorationViewModel viewModel;

    public SaveRestoredImageContinuation(RestorationViewModel restorationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = restorationViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveRestoredImageContinuation(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveRestoredImageContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MutableStateFlow stateFlow;
        Object present;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        String path = ((RestorationUiModel) this.viewModel.uiState.getValue()).outputFilePath;
        // With no output yet, it finishes without touching the state or calling startPurchase.
        if (path == null || path.length() == 0) {
            return Unit.INSTANCE;
        }
        Bitmap bitmap = BitmapUtils.loadBitmap(path);
        BitmapUtils bitmapHandler2 = this.viewModel.getBitmapHandler();
        String string = this.viewModel.context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        SaveImageResult saveImageResult = BitmapUtils.saveImage(bitmap, string);
        do {
            stateFlow = this.viewModel.uiState;
            present = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(present, RestorationUiModel.copy((RestorationUiModel) present, null, null, null, null, null, false, saveImageResult, true, false, null, null, null, null, null, 16191)));
        // Reached only after the state update, and only when an output path existed.
        this.viewModel.startPurchase("restoration");
        return Unit.INSTANCE;
    }
}
