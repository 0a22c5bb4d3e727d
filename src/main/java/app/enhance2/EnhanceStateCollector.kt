package app.enhance2

import app.uistate.LoadingUiState
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The enhance screen's collector of one view-model flow; kind 0 takes the loading flag
 * (observeLoadingFlow), any other kind the progress title (observeTitleFlow).
 */
class EnhanceStateCollector(
    private val activity: EnhanceImageActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> activity.handleLoading(value as Boolean?)
            else -> activity.handleProgress(value as LoadingUiState)
        }
    }
}
