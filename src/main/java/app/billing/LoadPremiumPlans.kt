/*
 * Queries subscription and in-app SKU details concurrently, using product ids from the remote
 * config templates, and pairs every returned SKU with its matching template.
 */
package app.billing

import com.android.billingclient.api.SkuDetailsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import plan.PlanEntry
import ixvelio.app.remove.repository.SubscriptionRepository

/** Loads the SKU details of the configured subscription and in-app plans and pairs each with its plan. */
internal suspend fun CoroutineScope.loadPremiumPlans(
    repository: SubscriptionRepository,
): List<PlanEntry> {
    // Templates without a product id put an empty string into the queried list.
    val deferreds = listOf<Deferred<SkuDetailsResult?>>(
        async {
            repository.querySkuDetails(
                "subs",
                ArrayList(RemoteConfigManager.getTemplates().orEmpty().filter { it.isSubscription }.map { it.productId ?: "" }),
            )
        },
        async {
            repository.querySkuDetails(
                "inapp",
                ArrayList(RemoteConfigManager.getTemplates().orEmpty().filter { it.isInApp }.map { it.productId ?: "" }),
            )
        },
    )
    // A null result drops that whole product type. awaitAll keeps input order, so subscriptions
    // come before in-app items, and each group is sorted separately.
    return deferreds.awaitAll()
        .filterNotNull()
        .flatMap {
            it.skuDetailsList.orEmpty().sortedWith(
                PlanOrderComparator(
                    RemoteConfigManager.getTemplates().orEmpty(),
                    1,
                )
            )
        }
        .map {
            // premiumPlan is null when no template's product id equals the sku.
            PlanEntry(
                premiumPlan = RemoteConfigManager.getTemplates()?.firstOrNull { template -> template.productId == it.sku },
                skuDetails = it,
            )
        }
}
