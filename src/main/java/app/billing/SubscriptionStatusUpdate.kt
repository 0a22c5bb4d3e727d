package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * Handles a new purchase list: the purchases not yet acknowledged are acknowledged with the store
 * and synced to the backend, then the list is published (PurchaseAcknowledger.kt).
 */
class SubscriptionStatusUpdate(
    private val repository: SubscriptionRepository,
    private val purchases: List<Purchase?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        acknowledgePurchases(repository, purchases.filterNotNull())
    }
}
