/*
 * Coroutine lambda taking one argument plus a continuation that only rethrows a failed resumption
 * result and returns Unit. invoke casts the argument to List and then ignores it, and create
 * builds a fresh instance of arity 2 that carries no state.
 */
package app.premium;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PurchaseListCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public PurchaseListCollector(final int n, final Continuation continuation) {
        super(n, continuation);
    }

    public final Continuation create(Object a, Continuation b) {
        return new PurchaseListCollector(2, b);
    }

    public final Object invoke(Object a_, Object b_) {
        PurchaseListCollector c = (PurchaseListCollector) this.create((List)a_, 
                (Continuation)b_);
        return c.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object a) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(a);
        return Unit.INSTANCE;
    }
}
