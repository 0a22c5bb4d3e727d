/*
 * Holds suspended state for refreshPremiumStatus on one PremiumViewModel; on resume it stores the
 * result and re-enters that method with itself as the continuation, returning whatever the method
 * returns.
 */
package app.lanrevan;

import kotlincore.StoredValue;
import kotlincoroutines.Continuation;
import kotlinjvm.ContinuationImpl;

public final class HomeContinuation extends ContinuationImpl {

    public PremiumViewModel savedViewModel;
    public StoredValue savedValue;
    public int savedInt;
    public Object result;
    public int flags;
    public final PremiumViewModel owner;

    public HomeContinuation(PremiumViewModel premiumViewModel, Continuation continuation) {
        super(continuation);
        this.owner = premiumViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Set before the call so it is already in place when refreshPremiumStatus receives this
        // continuation.
        this.result = object;
        // the sign bit marks this as a resumed call
        this.flags |= Integer.MIN_VALUE;
        Object outcome = this.owner.refreshPremiumStatus(null, this);
        return outcome;
    }
}
