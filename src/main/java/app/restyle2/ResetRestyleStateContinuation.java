/*
 * Points the restyle UI state's original image at the temporary image path and leaves every other
 * field untouched. RestyleViewModel.onLoadImage launches it on the IO dispatcher.
 */
package app.restyle2;

import app.billing.BitmapUtils;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ResetRestyleStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RestyleViewModel viewModel;

    public ResetRestyleStateContinuation(RestyleViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetRestyleStateContinuation(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ResetRestyleStateContinuation) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RestyleViewModel viewModel = this.viewModel;
        // Loops until compareAndSet succeeds; each pass rereads the state, so a concurrent update
        // is built on rather than lost.
        while (true) {
            MutableStateFlow stateFlow = viewModel.uiStateFlow;
            Object value = stateFlow.getValue();
            RestyleUiState state = (RestyleUiState) value;
            // Calling getClass() on the bitmap handler throws NullPointerException if the handler
            // is null, before the static path lookup runs.
            viewModel.getBitmapHandler().getClass();
            // Mask 1022 sets every bit but 1, so only originalImagePath is replaced, by the temp
            // path; errorCode and availableSaveCount are kept.
            if (stateFlow.compareAndSet(value, RestyleUiState.copy(state, BitmapUtils.getTempImagePath(), null, null, null, null, false, false, null, null, 1022))) {
                return Unit.INSTANCE;
            }
        }
    }
}
