package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.acknowledgePurchase
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Acknowledges a purchase's token with the store (Play refunds a purchase that is not acknowledged
 * within three days); true when the store took it, after which acknowledgePurchases tells the
 * backend (AcknowledgePurchaseJob).
 */
class PurchaseTokenVerifier(
    private val token: String,
    private val repository: SubscriptionRepository,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        if (!repository.isReady()) repository.connect()
        val client = repository.billingClient ?: return false
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
        return client.acknowledgePurchase(params).responseCode == BillingClient.BillingResponseCode.OK
    }
}
