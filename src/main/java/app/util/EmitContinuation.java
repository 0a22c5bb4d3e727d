package app.util;

import lk.f_2;

import nk.c_2;

/**
 * Resumption state for the collector's emit. It sets the sign bit of label to mark a resumed call.
 */
public final class EmitContinuation extends c_2 {
    public Object result;
    public int label;
    public final w3.x_2 this$0;

    public EmitContinuation(w3.x_2 collector, f_2 continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
