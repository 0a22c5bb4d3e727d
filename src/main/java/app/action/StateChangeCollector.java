/*
 * A two-argument suspend lambda whose body only rethrows a failed result and then returns Unit.
 * invoke builds a fresh instance through create, with arity 2, and runs its body once to
 * completion.
 */
package app.action;

public final class StateChangeCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StateChangeCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is cast to PointerInputScope, so any other type throws ClassCastException
        // here. create then ignores the value and keeps only the continuation.
        StateChangeCollector collector = (StateChangeCollector) create((androidx.compose.ui.input.pointer.PointerInputScope) value,
                (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons cS = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result carries a failure, it is rethrown here. Otherwise the body completes at
        // once with Unit.
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }

    public StateChangeCollector(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
