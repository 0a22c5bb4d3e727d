package app.premium

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.first

class PurchaseRestoreCollector(private val viewModel2: PremiumViewModel) {
    suspend fun collect() {
        viewModel2.loadingState.emit(LoadingState.ShowLoading)
        // A null purchase state ends the call here, before HideLoading is emitted.
        val purchases = viewModel2.subscriptionRepository.purchasesState.first()?.filterNotNull() ?: return
        // Only forward the purchases when at least one of them is no longer pending
        val anyActive = purchases.any { p -> p.purchaseState != Purchase.PurchaseState.PENDING }
        viewModel2.loadingState.emit(LoadingState.HideLoading)
        if (anyActive) viewModel2.eventChannel.send(purchases)
    }
}
