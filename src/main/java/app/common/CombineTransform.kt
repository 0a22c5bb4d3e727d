package app.common

import com.android.billingclient.api.Purchase
import plan.PlanEntry

/**
 * R8's group of combine transforms (kind 1 is the only one named): each purchase paired with the
 * plan whose product it bought, the list PremiumViewModel.onSubscriptionStatus takes.
 */
class CombineTransform(private val kind: Int) : suspend (List<Purchase?>?, List<PlanEntry>?) -> List<Pair<Purchase?, PlanEntry?>> {
    override suspend fun invoke(purchases: List<Purchase?>?, products: List<PlanEntry>?): List<Pair<Purchase?, PlanEntry?>> =
        purchases.orEmpty().filterNotNull().map { purchase -> purchase to products.orEmpty().firstOrNull { it.productId() in purchase.products } }
}
