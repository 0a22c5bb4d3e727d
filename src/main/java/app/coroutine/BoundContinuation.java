/*
 * Resumes a suspended BoundProducer.run call. invokeSuspend saves the resumed value in result,
 * sets the top bit of label, then re-enters run with a null argument and this object, which holds
 * the saved state.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoundContinuation extends ContinuationImpl {
    public int I$0;
    public Object result;
    public int label;
    public final BoundProducer this$0;

    public BoundContinuation(BoundProducer boundProducer, Continuation continuation) {
        super(continuation);
        this.this$0 = boundProducer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
