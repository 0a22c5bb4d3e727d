/*
 * Holds the suspended state of showSplashAd: the last result and the resume label. invokeSuspend
 * stores the result, sets the label's sign bit to mark a resume of this same frame, and calls
 * showSplashAd again with itself and a null first argument.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SplashAdViewModel outer;

    public CheckContinuation(SplashAdViewModel owner, Continuation continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.showSplashAd(null, this);
    }
}
