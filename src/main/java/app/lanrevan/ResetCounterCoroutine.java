/*
 * A two-argument suspend lambda that receives a Boolean and, when it is true, replaces the owner's
 * billingState with a freshly built CounterState; when false it does nothing. It never suspends
 * and finishes with Unit.
 */
package app.lanrevan;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import quota.CounterState;

public final class ResetCounterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean enabled;
    public final PremiumViewModel owner;

    public ResetCounterCoroutine(PremiumViewModel premiumViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = premiumViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResetCounterCoroutine resetCounterCoroutine = new ResetCounterCoroutine(owner, continuation);
        // Unboxes straight away, so a null or non-Boolean first argument fails here rather than in
        // the body.
        resetCounterCoroutine.enabled = ((Boolean) obj).booleanValue();
        return resetCounterCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        boolean enabled = (Boolean) obj;
        Continuation continuation = (Continuation) completion;
        return ((ResetCounterCoroutine) create(Boolean.valueOf(enabled), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Each true value builds a new CounterState and discards whatever the flow held, without
        // using any of its fields.
        if (enabled) {
            MutableStateFlow mutableStateFlow = owner.billingState;
            Object currentValue;
            // replace the state with an empty one, retrying on concurrent updates
            do {
                currentValue = mutableStateFlow.getValue();
                CounterState counterState = (CounterState) currentValue;
            } while (!mutableStateFlow.compareAndSet(currentValue, new CounterState()));
        }
        return Unit.INSTANCE;
    }
}
