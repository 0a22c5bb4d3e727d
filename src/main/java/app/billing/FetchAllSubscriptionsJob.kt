/*
 * Queries subscription and one-time purchases concurrently in the caller's scope and passes the
 * combined list to handlePurchases.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ixvelio.app.remove.repository.SubscriptionRepository

class FetchAllSubscriptionsJob(private val repository: SubscriptionRepository) {
    suspend fun CoroutineScope.fetchAll() {
        val results = awaitAll(
            async { SubscriptionRepository.queryPurchasesByType("subs", repository) },
            async { SubscriptionRepository.queryPurchasesByType("inapp", repository) },
        ).filterNotNull()
        // This counts non-null query results, not purchases: two empty lists still pass and call
        // handlePurchases with an empty list, while two nulls skip it.
        if (results.isNotEmpty()) {
            repository.handlePurchases(results.flatten())
        }
    }
}
