/*
 * Coroutine body run with each save count. create stores the value in count, and invokeSuspend
 * writes it to availableSaveCount in the view model's state. It does this without suspending and
 * then returns Unit.
 */
package app.remove.editor;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

public final class UpdateSaveCountContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Integer given to create; a null value clears availableSaveCount in the state.
     */
    public Object count;
    public final RestorationViewModel viewModel;

    public UpdateSaveCountContinuation(RestorationViewModel restorationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = restorationViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UpdateSaveCountContinuation updateSaveCountContinuation = new UpdateSaveCountContinuation(this.viewModel, completion);
        updateSaveCountContinuation.count = value;
        return updateSaveCountContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateSaveCountContinuation) create((Integer) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MutableStateFlow stateFlow;
        Object present;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Integer num = (Integer) this.count;
        do {
            stateFlow = this.viewModel.uiState;
            present = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(present, RestorationUiModel.copy((RestorationUiModel) present, null, null, null, null, null, false, null, false, false, null, null, null, null, num, 8191)));
        return Unit.INSTANCE;
    }
}
