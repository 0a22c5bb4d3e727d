/*
 * Feeds each UI state emitted by the activity's view model into UpdateUiReference kind 0, which
 * renders the activity's controls.
 */
package app.remove.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.restore.RestorationActivity

class ActivityStateCollector(private val activity: RestorationActivity) {

    suspend fun collectState() {
        activity.viewModel.uiState13.collectLatest(
            UpdateUiReference(activity, kind = 0)::applyState
        )
    }
}
