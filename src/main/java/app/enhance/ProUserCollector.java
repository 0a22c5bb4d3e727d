/*
 * Suspend lambda that receives a Boolean pro flag and writes it into EnhanceViewModel's state.
 * invoke unboxes the flag, create stores it in a fresh instance bound to the same view model, and
 * invokeSuspend copies the state with only isProUser replaced, using a compare-and-set loop. It
 * never suspends, so each value is applied at once.
 */
package app.enhance;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProUserCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean isProUser;
    public final EnhanceViewModel viewModel;

    public ProUserCollector(EnhanceViewModel enhanceViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = enhanceViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProUserCollector proUserCollector = new ProUserCollector(this.viewModel, continuation);
        // A non-Boolean argument throws ClassCastException here.
        proUserCollector.isProUser = ((Boolean) obj).booleanValue();
        return proUserCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProUserCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean proUser = this.isProUser;
        MutableStateFlow mutableStateFlow = this.viewModel.enhanceUiState;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, EnhanceUiState.copy((EnhanceUiState) value, null, null, false, 0, false, proUser, 31)));
        return Unit.INSTANCE;
    }
}
