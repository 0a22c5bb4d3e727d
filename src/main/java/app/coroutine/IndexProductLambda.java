/*
 * Suspending two-argument lambda that reports an index and its product with a factor to the
 * callback held by a BoundProducer. create copies the captured index and factor into a fresh
 * instance bound to the new continuation. invoke builds that copy and runs it once with Unit, so
 * the two lambda arguments themselves are not used.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class IndexProductLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BoundProducer this$0;
    public final int I$0;
    public final int I$1;

    public IndexProductLambda(BoundProducer boundProducer, int index, int factor, Continuation continuation) {
        super(2, continuation);
        this.this$0 = boundProducer;
        this.I$0 = index;
        this.I$1 = factor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IndexProductLambda(this.this$0, this.I$0, this.I$1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((IndexProductLambda) create(obj, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the carried exception when the value passed in is a failure result, before any
        // callback runs.
        kotlin.ResultKt.throwOnFailure(obj);
        Function2 biCallback = this.this$0.callback;
        Integer integer = new Integer(this.I$0);
        // The callback gets the index and index times factor, so index 3 and factor 4 give (3,
        // 12). The product wraps on int overflow, and the callback's return value becomes this
        // lambda's result.
        return biCallback.invoke(integer, new Integer(this.I$1 * this.I$0));
    }
}
