/*
 * Resumption frame for RemoteConfigManager.fetchRemoteConfig. On resume, it saves the result, sets
 * the sign bit of label to flag a resumption, and calls fetchRemoteConfig again with itself,
 * returning whatever that call returns.
 */
package app.billing;

import lk.Continuation;
import nk.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public og.b_2 request;
    public int label;
    public Object result;
    public RemoteConfigManager loader;
    public final RemoteConfigManager owner;

    public SuspendCallContinuation(RemoteConfigManager remoteConfigManager, Continuation continuation) {
        super(continuation);
        owner = remoteConfigManager;
    }

    @Override
    public final Object invokeSuspend(Object continuation) {
        result = continuation;
        label |= Integer.MIN_VALUE;
        continuation = this.owner.fetchRemoteConfig(this);
        return continuation;
    }
}
