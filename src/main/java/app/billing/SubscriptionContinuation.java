package app.billing;

import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of queryPurchasesByType between resumptions.
 */
public final class SubscriptionContinuation extends ContinuationImpl {
    public SubscriptionRepository pendingRepository;
    public String pendingType;
    public Object result;
    public int label;
    public final SubscriptionRepository repository;

    public SubscriptionContinuation(SubscriptionRepository subscriptionRepository, Continuation continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return SubscriptionRepository.queryPurchasesByType(null, this, this.repository);
    }
}
