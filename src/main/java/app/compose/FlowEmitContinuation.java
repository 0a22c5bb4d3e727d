/*
 * Holds the saved state of a suspended CaseEmitter.emit call; invokeSuspend stores the result and
 * re-enters emit with this continuation.
 */
package app.compose;

import app.remove.emit.CaseEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CaseEmitter collector;
    public FlowEmitContinuation(CaseEmitter cEmitter, Continuation continuation) {
        super(continuation);
        collector = cEmitter;
    }
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR only sets the top bit, so the step number in the lower bits is kept.
        label = label | 0x80000000;
        return collector.emit(null, this);
    }
}
