/*
 * Feeds each image result state to a ProgressCollector, which receives the caller's coroutine
 * scope along with the fragment.
 */
package app.removebg.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class ImageResultCollector(
    private val fragment: RemoveBackgroundMainEditorFragment,
) {
    suspend fun collect(scope: CoroutineScope) {
        val imageResultState = fragment.mainViewModel.imageResultState
        imageResultState.collectLatest(ProgressCollector(scope, fragment))
    }
}
