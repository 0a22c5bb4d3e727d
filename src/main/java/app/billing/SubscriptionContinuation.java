/*
 * Continuation object that holds suspended state for SubscriptionRepository.queryPurchasesByType,
 * keeping the repository plus a pending repository and type between suspensions.
 */
package app.billing;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SubscriptionContinuation extends nk.c_2 {
    public SubscriptionRepository pendingRepository;
    public String pendingType;
    public Object result;
    public int label;
    public final SubscriptionRepository repository;

    public SubscriptionContinuation(SubscriptionRepository subscriptionRepository, lk.f_2 continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value goes into result and the top bit of label is set before
        // queryPurchasesByType is re-entered with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return SubscriptionRepository.queryPurchasesByType(null, this, this.repository);
    }
}
