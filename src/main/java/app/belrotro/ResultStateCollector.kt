package app.belrotro

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.onboarding.VelvaVelResultFragment

/**
 * Each result state is rendered by VelvaVelResultUiUpdater; newer states cancel unfinished
 * renders.
 */
internal class ResultStateCollector(private val fragment: VelvaVelResultFragment) {
    suspend fun collectState() {
        fragment.resultViewModel.state.collectLatest { VelvaVelResultUiUpdater(fragment, null).invoke(it, null) }
    }
}
