/*
 * Continuation used while CaseEmitter.emit is suspended. On resumption it keeps the result, flags
 * label, and calls emit again with a null value and itself, which carries that state back into the
 * call.
 */
package app.restyle2;

import app.remove.emit.CaseEmitter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestyleEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CaseEmitter collector;

    public RestyleEmitContinuation(CaseEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
