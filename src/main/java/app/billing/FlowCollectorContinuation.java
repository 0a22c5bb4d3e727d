/*
 * Resumption frame for a suspended CaseEmitter.emit call. When resumed, it stores the incoming
 * result, sets the sign bit of label to flag a resumption, and calls emit again with itself so the
 * emitter continues where it stopped.
 */
package app.billing;

import app.remove.emit.CaseEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {

    public final CaseEmitter collector;
    public Object result;
    public int label;

    public FlowCollectorContinuation(CaseEmitter transformerEmitter, Continuation continuation) {
        super(continuation);
        collector = transformerEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
