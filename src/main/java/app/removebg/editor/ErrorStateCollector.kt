/*
 * Feeds each editor state of the main view model to EditorStateHandler kind 2, which renders the
 * MainEditorUiModel branch.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class ErrorStateCollector(
    private val fragment: RemoveBackgroundMainEditorFragment,
) {
    suspend fun collect() {
        val editorState = fragment.mainViewModel.editorState
        editorState.collectLatest(EditorStateHandler(fragment, 2))
    }
}
