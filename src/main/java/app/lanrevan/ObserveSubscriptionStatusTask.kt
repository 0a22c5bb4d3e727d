/*
 * Keeps the premium view model told of subscription status by combining the repository's purchases
 * and products state flows through CombineTransform(1) and handing each combined value to
 * onSubscriptionStatus.
 */
package app.lanrevan

import app.common.CombineTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Tác vụ collect trạng thái subscription.
 */
class ObserveSubscriptionStatusTask(
    private val viewModel: PremiumViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val purchasesState = viewModel.subscriptionRepository.purchasesState.asStateFlow()
        val productsState = viewModel.subscriptionRepository.productsState.asStateFlow()

        val combined = combine(purchasesState, productsState, CombineTransform(1))
        // collectLatest cancels a still running onSubscriptionStatus call when a newer combined
        // value arrives.
        combined.collectLatest(viewModel::onSubscriptionStatus)
    }
}
