package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * Runs when the purchase list is missing or unchanged: nothing new to process, but a state that
 * was never set is published (an empty list when the query failed) so that its waiters go on.
 */
class SubscriptionRestoreCheck(
    private val repository: SubscriptionRepository,
    private val purchases: List<Purchase?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (repository.purchasesState.value == null) {
            repository.purchasesState.value = purchases.orEmpty()
        }
    }
}
