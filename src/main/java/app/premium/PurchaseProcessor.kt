/*
 * Publishes a batch of purchases with their matching plans. The purchase objects go to the event
 * channel, and the first entry's plan supplies the title and lifetime flag. These are posted as a
 * Subscription to both liveEvents and uiStateFlow.
 */
package app.premium

import plan.PlanEntry
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b_2.Companion.e0
import kotlinx.coroutines.flow.update

class PurchaseProcessor(
    private val purchases: List<Pair<Purchase, PlanEntry?>>,
    private val viewModel: PremiumViewModel
) {
    suspend fun process() {
        if (purchases.isNotEmpty()) {
            val purchaseDetails = purchases.mapTo(ArrayList(purchases.size)) { it.first }
            viewModel.eventChannel.send(purchaseDetails)
            val plan = purchases.first().second
            // A null plan yields an empty title.
            val title = plan?.billingPeriodLabel() ?: ""
            val isLifetime = e0(plan?.isOneTimePurchase())
            viewModel.liveEvents.postValue(Subscription(true, title, isLifetime, 8))
            viewModel.uiStateFlow.update { it.copy(plan = Subscription(true, title, isLifetime, 8)) }
        }
        viewModel.refreshPremiumStatus(purchases.last())
    }
}
