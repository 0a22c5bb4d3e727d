/*
 * Resumption frame for SubscriptionRepository.computeCachedCount. When resumed, it stores the
 * incoming result, sets the sign bit of label to flag a resumption, and re-enters
 * computeCachedCount with itself so the repository continues from its saved state.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class RepositoryStatusContinuation extends ContinuationImpl {
    public int label;
    public SubscriptionRepository repository;
    public Object result;
    public final SubscriptionRepository owner;

    public RepositoryStatusContinuation(SubscriptionRepository repository, Continuation continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | Integer.MIN_VALUE;
        return owner.computeCachedCount(this);
    }
}
