/*
 * Continuation for CaseEmitter.emit. On resume it stores the result, sets the sign bit of label to
 * mark the re-entry, and calls emit again with a null value and itself.
 */
package editor.ui;

import app.remove.emit.CaseEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CaseEmitter flow;

    public FlowCollectorContinuation(CaseEmitter cancelable, Continuation continuation) {
        super(continuation);
        this.flow = cancelable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
