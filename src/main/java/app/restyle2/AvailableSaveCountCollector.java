/*
 * Collects available-save-count values and writes each one into RestyleViewModel's UI state. Each
 * collected Integer gets a fresh coroutine instance through create, which stores the value.
 * invokeSuspend then swaps that value into the state flow and leaves every other field as it was.
 */
package app.restyle2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

public final class AvailableSaveCountCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object availableSaveCount;
    public final RestyleViewModel viewModel;

    public AvailableSaveCountCollector(RestyleViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AvailableSaveCountCollector state = new AvailableSaveCountCollector(viewModel, continuation);
        state.availableSaveCount = obj;
        return state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((AvailableSaveCountCollector) create((Integer) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Integer count = (Integer) this.availableSaveCount;
        MutableStateFlow stateFlow = this.viewModel.uiStateFlow;
        Object value;
        // retry until the state update wins the compare-and-set
        do {
            // Mask 511 is 1+2+…+256, so it keeps all nine other fields, errorCode included, and
            // replaces only availableSaveCount with count. Rereading on each pass means a
            // concurrent update is never overwritten.
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, RestyleUiState.copy((RestyleUiState) value, null, null, null, null, null, false, false, null, count, 511)));
        return Unit.INSTANCE;
    }
}
