package app.popup

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import plan.PlanEntry

/**
 * Shows the sheet's sale badge: DiscountBadgeCoroutine gets, for every change of the store's
 * products, how much (in percent) the longest subscription saves per day over the shortest one;
 * 0 (badge hidden) while fewer than two subscriptions with a price are known.
 */
class TierStateCollector(
    private val owner: SelectTierSheet
) {
    suspend fun invokeSuspend() {
        @Suppress("UNCHECKED_CAST")
        owner.viewModel.subscriptionRepository.productsState
            .map { products -> discountPercent(products.orEmpty()) }
            .collectLatest(DiscountBadgeCoroutine(owner, null) as suspend (Int) -> Unit)
    }

    private fun discountPercent(products: List<PlanEntry>): Int {
        val perDay = products
            .filter { !it.isOneTimePurchase() && it.priceMicros > 0 }
            .mapNotNull { plan -> periodDays(plan.billingPeriod)?.let { plan.priceMicros.toDouble() / it } }
        if (perDay.size < 2) return 0
        val shortest = perDay.first()
        val longest = perDay.last()
        return ((1.0 - longest / shortest) * 100).toInt().coerceAtLeast(0)
    }

    /** Days of an ISO-8601 period such as P1W, P1M or P1Y; null when it cannot be read. */
    private fun periodDays(period: String): Double? {
        val match = Regex("P(\\d+)([DWMY])").matchEntire(period) ?: return null
        val n = match.groupValues[1].toDouble()
        return when (match.groupValues[2]) {
            "D" -> n
            "W" -> n * 7
            "M" -> n * 30
            else -> n * 365
        }
    }
}
