/*
 * Feeds each error state of the main view model to EditorStateHandler kind 0, which requires
 * ErrorState2 values.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class MainEditorStateCollector(
    private val fragment: RemoveBackgroundMainEditorFragment,
) {
    suspend fun collect() {
        val errorState = fragment.mainViewModel.errorState
        errorState.collectLatest(EditorStateHandler(fragment, 0))
    }
}
