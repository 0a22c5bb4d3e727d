/*
 * Coroutine body that does nothing: invoke creates a fresh instance and runs it, and invokeSuspend
 * only rethrows a failed resumption result before returning Unit, so it completes at once.
 */
package app.enhance2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EmptySuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmptySuspendTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((EmptySuspendTask) create(obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * The arity is passed straight to SuspendLambda; create always uses 2, matching the
     * two-argument invoke.
     */
    public EmptySuspendTask(int i, Continuation continuation) {
        super(i, continuation);
    }
}
