package app.enhance2

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * Collects the view model's title flow into the activity's state collector.
 */
internal suspend fun EnhanceImageActivity.observeTitleFlow() {
    // Index 1 marks this collector for the title flow, and the call suspends for as long as
    // collection runs.
    viewModel.titleFlow.collect(EnhanceStateCollector(this, 1))
}
