/*
 * Feeds each image load state of the main view model to an ImageLoadCollector, restarting it
 * whenever a newer value arrives.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class UpdateStateCollector(
    private val fragment: RemoveBackgroundMainEditorFragment,
) {
    suspend fun collect() {
        val imageLoadState = fragment.mainViewModel.imageLoadState
        imageLoadState.collectLatest(ImageLoadCollector(fragment))
    }
}
