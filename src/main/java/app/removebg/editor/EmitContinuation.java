/*
 * Continuation that stores the value it is resumed with and then calls the collector's emit again,
 * passing null as the value and itself as the continuation.
 */
package app.removebg.editor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final app.remove.emit.CaseEmitter this$0;

    public EmitContinuation(app.remove.emit.CaseEmitter collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves its lower bits intact before handing this object
        // back to emit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
