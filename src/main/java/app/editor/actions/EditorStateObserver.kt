/*
 * Collects the activity's UI state with collectLatest, so each new state cancels PlanType's
 * unfinished handling of the previous one.
 */
package app.editor.actions

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class EditorStateObserver(private val activity: LayerEditorActivity) {
    suspend fun observe() {
        activity.binding.uiState.collectLatest(PlanType(activity))
    }
}
