package app.billing

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository

/** Queries the subscription and in-app purchases and hands them to the repository. */
class SubscriptionSync(private val repository: SubscriptionRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val subs = SubscriptionRepository.queryPurchasesByType("subs", repository)
        val inApp = SubscriptionRepository.queryPurchasesByType("inapp", repository)
        // A failed query (null) on both sides is passed on as null, which keeps the current state.
        val purchases = if (subs == null && inApp == null) null else subs.orEmpty() + inApp.orEmpty()
        repository.handlePurchases(purchases)
    }
}
