/*
 * Picks the subscription product to offer on the save screen from the first emitted product list
 * and writes it into the view model's passport state, keeping the current template.
 */
package app.passport

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.repository.SubscriptionRepository

suspend fun loadSaveOptionPlan(
    subscriptionRepository: SubscriptionRepository,
    viewModel: NorviTraViewModel,
) {
    val products = subscriptionRepository.productsState.first()
    var billingPlan = products?.firstOrNull { it.premiumPlan?.shouldShowAtSaveOptions == true }

    // If no product is flagged for save options, the first product is used; an empty or null list
    // leaves the plan null and the tier FREE.
    if (billingPlan == null && products != null) {
        billingPlan = products.firstOrNull()
    }
    viewModel.uiState2.update {
        PassportUiState(
            if (billingPlan != null) PlanTier.PRO else PlanTier.FREE,
            billingPlan,
            (it as PassportUiState).template
        )
    }
}
