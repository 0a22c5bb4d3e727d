package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for showSplashAd. It sets the sign bit of label in the same way, then resumes with
 * a null second argument.
 */
public final class CheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SplashAdViewModel outer;

    public CheckContinuation(SplashAdViewModel owner, Continuation continuation) {
        this.outer = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SplashAdViewModel.showSplashAd(this.outer, null, this);
    }
}
