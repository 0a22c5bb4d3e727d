/*
 * Holds the suspended state of restorePurchase: the last result and the resume label.
 * invokeSuspend saves the result, sets the label's sign bit to mark a resume of this same frame,
 * and calls restorePurchase again with itself.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ObserveContinuation extends ContinuationImpl {
    public SplashAdViewModel owner;
    public Object result;
    public int label;
    public final SplashAdViewModel outer;

    public ObserveContinuation(SplashAdViewModel owner, Continuation continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object provided_result) {
        this.result = provided_result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.restorePurchase(this);
    }
}
