package app.premium

import kotlinx.coroutines.flow.collectLatest

class UiStateCollector(
    private val viewModel: VelvaVelPremiumSheet
) {
    suspend fun collect() {
        // collectLatest cancels handling of a previous state once a newer one arrives.
        viewModel.getViewModel().uiState.collectLatest(EditorUiState2(viewModel))
    }
}
