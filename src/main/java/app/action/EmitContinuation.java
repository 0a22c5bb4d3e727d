/*
 * Continuation for ClothRequest.emit. On resume it stores the result in emitted, sets the sign bit
 * of resumeFlags and calls owner.emit again with null and itself. emit then continues with this
 * object as its state.
 */
package app.action;

public final class EmitContinuation extends coroutines.ContinuationImpl {
    public ClothRequest collector;
    public int resumeFlags;
    public Object emitted;
    public Object value;
    public final ClothRequest owner;

    public EmitContinuation(ClothRequest owner, continuations.Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.emitted = result;
        this.resumeFlags |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
