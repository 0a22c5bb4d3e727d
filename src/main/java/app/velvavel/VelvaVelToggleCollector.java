/*
 * Suspend lambda that receives a Boolean toggle and publishes it as VelvaVelViewModel's state.
 * create stores the unboxed flag in a fresh instance bound to the same view model, invoke unboxes
 * the argument and runs it, and invokeSuspend replaces the state with a new VelvaVelUiState
 * through a compare-and-set loop. It never suspends, so each value is applied immediately.
 */
package app.velvavel;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class VelvaVelToggleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean isVelvaVelEnabled;
    public final VelvaVelViewModel viewModel;

    public VelvaVelToggleCollector(VelvaVelViewModel velvaVelViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = velvaVelViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VelvaVelToggleCollector velvaVelToggleCollector = new VelvaVelToggleCollector(this.viewModel, continuation);
        // A non-Boolean argument throws ClassCastException.
        velvaVelToggleCollector.isVelvaVelEnabled = ((Boolean) obj).booleanValue();
        return velvaVelToggleCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VelvaVelToggleCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.isVelvaVelEnabled;
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        Object value;
        do {
            // The current value is only cast and dereferenced, so a null or foreign state fails;
            // it is otherwise ignored because the state has no other field to keep.
            value = mutableStateFlow.getValue();
            ((VelvaVelUiState) value).getClass();
        } while (!mutableStateFlow.compareAndSet(value, new VelvaVelUiState(enabled)));
        return Unit.INSTANCE;
    }
}
