/*
 * Feeds each SelectTierDialog UI state to SaleBadgeCoroutine, and collectLatest cancels handling
 * of an older state.
 */
package app.popup

import kotlinx.coroutines.flow.collectLatest

class SelectionStateCollector(
    private val owner: SelectTierDialog
) {
    suspend fun invokeSuspend() {
        with(owner) {
            viewModel.uiState.collectLatest(SaleBadgeCoroutine(this, null))
        }
    }
}
