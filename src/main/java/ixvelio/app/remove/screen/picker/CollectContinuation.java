/*
 * Continuation for the collector's emit call. When resumed, it records the result and calls emit
 * again, passing itself, so emit is re-entered with this object holding both the result and
 * continuationLabel.
 */
package ixvelio.app.remove.screen.picker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.remove.emit.CaseEmitter;

/**
 * ContinuationImpl to capture the result
 */
public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int continuationLabel;
    public final CaseEmitter collector;

    public CollectContinuation(CaseEmitter caseEmitter, Continuation continuation) {
        super(continuation);
        this.collector = caseEmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so every other bit of continuationLabel
        // is kept.
        this.continuationLabel |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
