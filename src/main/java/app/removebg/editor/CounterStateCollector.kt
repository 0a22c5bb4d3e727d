/*
 * Passes each counter state value from the editor view model to an EditorStateCollector;
 * collectLatest cancels an unfinished call once a newer value arrives.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class CounterStateCollector(
    private val fragment: RemoveBackgroundMainEditorFragment,
) {
    suspend fun collect() {
        val counterState = fragment.editorViewModel.counterState
        counterState.collectLatest(EditorStateCollector(fragment))
    }
}
