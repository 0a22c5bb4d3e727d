/*
 * Saves the restyled image currently shown and records the outcome in RestyleViewModel's UI state.
 * It reads restyledImagePath from the state, loads that bitmap, and saves it under the app_name
 * string. It then marks the state saved with the result, calls startPurchase with "restyle", and
 * sets isSaved.
 */
package app.restyle2;

import android.graphics.Bitmap;

import com.karumi.dexter.R;

import app.billing.BitmapUtils;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.data.SaveImageResult;

public final class SaveRestyledImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RestyleViewModel viewModel;

    public SaveRestyledImageContinuation(RestyleViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveRestyledImageContinuation(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((SaveRestyledImageContinuation) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RestyleViewModel viewModel = this.viewModel;
        // The path is read once up front, so a later state change does not affect which image is
        // saved.
        String restyledImagePath = ((RestyleUiState) viewModel.uiState.getValue()).restyledImagePath;
        Bitmap bitmap = BitmapUtils.loadBitmap(restyledImagePath);
        BitmapUtils bitmapUtils = viewModel.getBitmapHandler();
        String string = viewModel.context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        SaveImageResult saveResult = BitmapUtils.saveImage(bitmap, string);
        MutableStateFlow stateFlow;
        Object value;
        // Mask 975 leaves bits 16 and 32 clear, so only saveResult and saved change. saved becomes
        // true, and the false passed for isLoading is ignored because bit 64 is set.
        do {
            stateFlow = viewModel.uiStateFlow;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, RestyleUiState.copy((RestyleUiState) value, null, null, null, null, saveResult, true, false, null, null, 975)));
        // Runs only after the state update succeeds, and isSaved is set only after startPurchase
        // returns.
        viewModel.startPurchase("restyle");
        viewModel.isSaved = true;
        return Unit.INSTANCE;
    }
}
