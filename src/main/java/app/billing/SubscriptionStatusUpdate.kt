package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * Handles a new purchase list by publishing it. (Acknowledging with the backend, PurchaseAcknowledger.kt,
 * is not in the build; the billing stand-in has no purchases to acknowledge.)
 */
class SubscriptionStatusUpdate(
    private val repository: SubscriptionRepository,
    private val purchases: List<Purchase?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.purchasesState.value = purchases
    }
}
