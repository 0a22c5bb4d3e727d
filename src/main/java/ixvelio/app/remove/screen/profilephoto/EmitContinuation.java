/*
 * Coroutine frame for a suspended CaseEmitter.emit call. invokeSuspend stores the resumed value
 * and re-enters emit with this same frame.
 */
package ixvelio.app.remove.screen.profilephoto;

import app.remove.emit.CaseEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation
        extends ContinuationImpl {
    public Object result;
    public int label;
    public final CaseEmitter emitter;


    public EmitContinuation(CaseEmitter emitter, Continuation dVar) {
        super(dVar);
        this.emitter = emitter;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to flag the frame as resuming before emit is called again
        // with a null argument.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
