/*
 * Feeds each error state of the editor view model to EditorStateHandler kind 1, which requires
 * ErrorState2 values.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class SecondaryEditorStateCollector(
    private val fragment: RemoveBackgroundMainEditorFragment,
) {
    suspend fun collect() {
        val errorState = fragment.editorViewModel.errorState
        errorState.collectLatest(EditorStateHandler(fragment, 1))
    }
}
