package app.coroutine;

import lk.f_2;

import nk.c_2;

/**
 * Resumption state for BoundProducer.run; invokeSuspend re-enters run with this frame so it
 * continues from the saved label.
 */
public final class BoundContinuation extends c_2 {
    public int I$0;
    public Object result;
    public int label;
    public final BoundProducer this$0;

    public BoundContinuation(BoundProducer boundProducer, f_2 continuation) {
        super(continuation);
        this.this$0 = boundProducer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so run can tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
