/*
 * Mirrors the repository's readiness flow into the view model's loading state: true emits
 * ShowLoading and false emits HideLoading. collectLatest cancels an unfinished emit when a newer
 * value arrives.
 */
package app.premium

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.repository.SubscriptionRepository

class PremiumStateCollector(
    private val repository: SubscriptionRepository,
    private val viewModel: PremiumViewModel
) {
    suspend fun collect() {
        repository.readyState.collectLatest { isReady ->
            if (isReady) {
                viewModel.loadingState.emit(LoadingState.ShowLoading)
            } else {
                viewModel.loadingState.emit(LoadingState.HideLoading)
            }
        }
    }
}
