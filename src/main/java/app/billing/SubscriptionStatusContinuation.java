/*
 * Resumption frame for SubscriptionRepository.connect. On resume, it records the result, sets the
 * sign bit of label so the call counts as a resumption, and calls connect again with this frame to
 * continue the suspended connection.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SubscriptionStatusContinuation extends ContinuationImpl {
    public SubscriptionRepository repository;
    public int label;
    public Object result;
    public final SubscriptionRepository owner;

    public SubscriptionStatusContinuation(SubscriptionRepository repository, Continuation continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | Integer.MIN_VALUE;
        return owner.connect(this);
    }
}
