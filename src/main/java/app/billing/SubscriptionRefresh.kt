package app.billing

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository

/** Re-reads the purchases of both product types and publishes them; a failed query keeps the last list. */
class SubscriptionRefresh(private val repository: SubscriptionRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val subs = SubscriptionRepository.queryPurchasesByType("subs", repository)
        val inApp = SubscriptionRepository.queryPurchasesByType("inapp", repository)
        if (subs == null && inApp == null) {
            if (repository.purchasesState.value == null) repository.purchasesState.value = emptyList()
            return
        }
        repository.purchasesState.value = subs.orEmpty() + inApp.orEmpty()
    }
}
