/*
 * Coroutine lambda of arity two that receives a list on each call and completes without acting on
 * it.
 */
package app.premium;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ProductsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public ProductsCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming value is not stored, so every copy is built the same way, with arity 2.
        return new ProductsCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy and runs it immediately; the cast requires the first argument
        // to be a List.
        ProductsCollector collector = (ProductsCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in carries a failure; otherwise finishes with Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
