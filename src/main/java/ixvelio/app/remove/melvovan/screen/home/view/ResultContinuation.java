/*
 * Holds the suspended state of HomeCutoutRepository.computeResult, with only a label and the last
 * outcome. invokeSuspend records the outcome and re-enters computeResult.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import continuation.Continuation;
import coroutines.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final HomeCutoutRepository owner;
    public int label;
    public Object result;

    public ResultContinuation(HomeCutoutRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumption of the suspended call
        this.label |= 0x80000000;
        // All four inputs are null; this object, in the last slot, carries the state.
        return owner.computeResult(null, null, null, null, this);
    }
}
