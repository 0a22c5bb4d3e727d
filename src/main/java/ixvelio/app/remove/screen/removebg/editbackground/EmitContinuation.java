/*
 * Keeps the state of a suspended CaseEmitter.emit call: the resume value and a label live here,
 * and invokeSuspend re-enters emit with this same frame.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlin.coroutines.Continuation;
import app.remove.emit.CaseEmitter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final CaseEmitter collector;

    public EmitContinuation(CaseEmitter emitter, Continuation continuation) {
        super(continuation);
        this.collector = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Set on each resumption before emit is called again.
        this.result = obj;
        // The sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
