package app.enhance2

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * Collects the view model's loading flow into the activity's state collector.
 */
internal suspend fun EnhanceImageActivity.observeLoadingFlow() {
    // Index 0 marks this collector for the loading flow, and the call suspends for as long as
    // collection runs.
    viewModel.loadingFlow.collect(EnhanceStateCollector(this, 0))
}
