/*
 * Continuation for a suspended emit call on a CaseEmitter: on resumption it records the result and
 * calls emit again, passing itself so the call can pick up where it stopped.
 */
package anime.editor;

import app.remove.emit.CaseEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public final CaseEmitter collector;
    public int label;

    public EmitContinuation(CaseEmitter caseEmitter, Continuation continuation) {
        super(continuation);
        this.collector = caseEmitter;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
