/*
 * Fetches subscription and in-app product details concurrently in the given scope. It then merges
 * them into one list of PlanEntry, each paired with its remote-config template. Subscription
 * products come first, then in-app ones, and each group is sorted by PlanOrderComparator.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import plan.PlanEntry
import ixvelio.app.remove.data.PremiumPlan
import ixvelio.app.remove.repository.SubscriptionRepository

class LoadAllPlans(private val scope: CoroutineScope, private val repository: SubscriptionRepository) {
    suspend fun run(): List<PlanEntry> {
        val subsDeferred = scope.async { QuerySubscriptionPlans(repository).run() }
        val inappDeferred = scope.async { QueryInAppPlans(repository).run() }
        val results = awaitAll(subsDeferred, inappDeferred)
        // A null result from either query is dropped, leaving only the other group.
        val details = results.filterNotNull()
        val sorted = details.map { detail ->
            val templates: List<PremiumPlan> = RemoteConfigManager.getTemplates() ?: emptyList()
            (detail.productDetailsList ?: emptyList()).sortedWith(PlanOrderComparator(templates, 0))
        }.flatten()
        return sorted.map { detail ->
            val tpl = (RemoteConfigManager.getTemplates())?.firstOrNull { it.productId == detail.productId }
            PlanEntry(premiumPlan = tpl, productDetails = detail)
        }
    }
}
