package app.popup

import kotlinx.coroutines.flow.collectLatest

class TierStateCollector(
    private val owner: SelectTierSheet
) {
    suspend fun invokeSuspend() {
        with(owner.viewModel) {
            uiState.collectLatest(DiscountBadgeCoroutine(owner, null))
        }
    }
}
