/*
 * Connects billing-client setup to a suspended coroutine: when setup finishes, the waiting
 * continuation is resumed with whether setup succeeded, and the repository's connecting flag is
 * then cleared. Disconnects are ignored, so nothing here resumes or retries after a dropped
 * connection.
 */
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class BillingSetupListener implements BillingClientStateListener {
    public final CancellableContinuation repo;
    public final SubscriptionRepository subscriptionRepository;

    public BillingSetupListener(CancellableContinuation continuation, SubscriptionRepository subscriptionRepository) {
        this.repo = continuation;
        this.subscriptionRepository = subscriptionRepository;
    }

    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        CancellableContinuation continuation = repo;
        // Resumes only while the continuation is active, so a cancelled or already-resumed
        // continuation is not resumed a second time.
        if (continuation.isActive()) {
            // Response code 0 is the billing client's OK code, so the caller receives true only on
            // a successful setup.
            continuation.resumeWith(billingResult.getResponseCode() == 0);
        }
        MutableStateFlow connectingState = subscriptionRepository.getConnectingState();
        Object value;
        // The compare-and-set loop writes false even if another thread changes the flag at the
        // same time, and it runs whatever the setup result was.
        do {
            value = connectingState.getValue();
        } while (!connectingState.compareAndSet(value, Boolean.FALSE));
    }

    public final void onBillingServiceDisconnected() {
    }
}
