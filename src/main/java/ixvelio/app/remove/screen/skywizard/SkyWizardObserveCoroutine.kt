package ixvelio.app.remove.screen.skywizard

import emit.CountWatcher

internal class SkyWizardObserveCoroutine(private val viewModel: SkyWizardViewModel) {
    suspend operator fun invoke() {
        // countState, watched through CountWatcher, feeds AvailableSaveCountUpdater.
        nk.f_2.e(nk.f_2.j(CountWatcher(viewModel.countState, 20)), AvailableSaveCountUpdater(viewModel))
    }
}
