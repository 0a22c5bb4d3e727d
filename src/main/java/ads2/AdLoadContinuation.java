/*
 * Holds the saved state of a suspended AdsController.start call; invokeSuspend resumes that call
 * by passing this continuation back to start.
 */
package ads2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public AdsController delegate;
    public final AdsController owner;

    public AdLoadContinuation(AdsController adscontinuation, Continuation continuation) {
        super(continuation);
        this.owner = adscontinuation;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR keeps the step number in the low bits and only adds the top bit.
        label |= 0x80000000;
        return owner.start(null, this);
    }
}
