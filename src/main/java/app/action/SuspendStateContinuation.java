/*
 * Continuation for FileUtils.runWithRetry. On resume it stores the result, sets the sign bit of
 * label and calls runWithRetry again with null arguments and itself.
 */
package app.action;

public final class SuspendStateContinuation extends coroutines.ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return app.compose.util.FileUtils.runWithRetry(null, null, this);
    }

    public SuspendStateContinuation(continuations.Continuation continuation) {
        super(continuation);
    }
}
