package app.coroutine;

import lk.f_2;

import nk.i_2;

import uk.n_2;

/**
 * Suspend lambda that passes (index, index * factor) to the producer's callback, e.g. index 3 and
 * factor 4 give (3, 12).
 */
public final class IndexProductLambda extends i_2 implements n_2 {
    public final BoundProducer this$0;
    public final int I$0;
    public final int I$1;

    public IndexProductLambda(BoundProducer boundProducer, int index, int factor, f_2 continuation) {
        super(2, continuation);
        this.this$0 = boundProducer;
        this.I$0 = index;
        this.I$1 = factor;
    }

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        return new IndexProductLambda(this.this$0, this.I$0, this.I$1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh copy via create, so one instance can be invoked more than once.
        return ((IndexProductLambda) create(obj, (f_2) continuation)).invokeSuspend(hk.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        mk.a_2 coroutineSingletons = mk.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before the callback runs.
        aa.f_2.l(obj);
        n_2 biCallback = this.this$0.callback;
        Integer integer = new Integer(this.I$0);
        return biCallback.invoke(integer, new Integer(this.I$1 * this.I$0));
    }
}
