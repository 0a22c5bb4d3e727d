package ixvelio.app.remove.screen.skywizard

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import emit.CountWatcher

internal class SkyWizardObserveCoroutine(private val viewModel: SkyWizardViewModel) {
    suspend operator fun invoke() {
        // countState, watched through CountWatcher, feeds AvailableSaveCountUpdater.
        CountWatcher(viewModel.countState, 20).distinctUntilChanged().collectLatest(AvailableSaveCountUpdater(viewModel))
    }
}
