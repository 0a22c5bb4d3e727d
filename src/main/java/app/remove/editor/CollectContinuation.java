/*
 * Resume record for a suspended call to CaseEmitter.emit: it holds the collector, the value
 * delivered on resume and a label, and hands control back to emit when resumed.
 */
package app.remove.editor;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.remove.emit.CaseEmitter;

public final class CollectContinuation extends ContinuationImpl {
    public final CaseEmitter collector;
    public Object result;
    public int label;

    public CollectContinuation(CaseEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set; the lower bits stay as last stored. Then emit is
        // re-entered with a null value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
