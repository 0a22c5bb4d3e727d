/*
 * Keeps the state of CaseEmitter.emit while it is suspended. It stores the resumed value in result
 * and re-enters emit with itself when resumed.
 */
package app.settings;

import app.remove.emit.CaseEmitter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final CaseEmitter flow;
    public Object result;
    public int stateFlags;

    public FlowEmitContinuation(CaseEmitter caseEmitter, Continuation continuation) {
        super(continuation);
        this.flow = caseEmitter;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed before re-entering the suspend function
        this.stateFlags |= Integer.MIN_VALUE;
        // emit is re-entered with null as the value and this continuation as the carrier of its
        // saved state.
        return this.flow.emit(null, this);
    }
}
