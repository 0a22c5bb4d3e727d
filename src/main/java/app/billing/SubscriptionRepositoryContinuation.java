/*
 * Holds the state of SubscriptionRepository.refreshPurchases while it is suspended. result
 * receives the value it resumes with, stateFlags marks the resumption, and invokeSuspend calls
 * refreshPurchases again with this object so it can carry on.
 */
package app.billing;

import ixvelio.app.remove.repository.SubscriptionRepository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionRepositoryContinuation extends ContinuationImpl {
    public final SubscriptionRepository repository;
    public Object result;
    public int stateFlags;
    public SubscriptionRepository savedRepository;

    public SubscriptionRepositoryContinuation(SubscriptionRepository subscriptionRepository, Continuation continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    public final Object invokeSuspend(Object obj) {
        // The value is stored here before re-entry so refreshPurchases can read it from this
        // object.
        this.result = obj;
        // flags the continuation as resumed before re-entering the suspend function
        this.stateFlags |= Integer.MIN_VALUE;
        return SubscriptionRepository.refreshPurchases(this.repository, this);
    }
}
