package app.action;

/**
 * Pointer input body that does nothing and completes at once, never suspending.
 */
public final class StateChangeCollector extends coroutines.SuspendLambda implements functions.Function2 {
    @Override
    public final continuations.Continuation create(Object value, continuations.Continuation continuation) {
        // Arity 2 matches Function2. The incoming scope value is discarded.
        return new StateChangeCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a PointerInputScope, or the cast throws ClassCastException.
        StateChangeCollector collector = (StateChangeCollector) create((input.PointerInputScope) value,
                (continuations.Continuation) continuation);
        runtime.Unit unit = runtime.Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        suspension.CoroutineSingletons cS = suspension.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(result);
        return runtime.Unit.INSTANCE;
    }

    public StateChangeCollector(int arity, continuations.Continuation continuation) {
        super(arity, continuation);
    }
}
