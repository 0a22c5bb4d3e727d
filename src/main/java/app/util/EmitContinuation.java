/*
 * Resumes a suspended CaseEmitter.emit call. invokeSuspend saves the resumed value in result, sets
 * the top bit of label, then re-enters emit with a null value and this object, which holds the
 * saved state.
 */
package app.util;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final app.remove.emit.CaseEmitter this$0;

    public EmitContinuation(app.remove.emit.CaseEmitter collector, Continuation continuation) {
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
