/*
 * Feeds each share state of the main view model to a ShareCollector built with the fragment and a
 * null second argument.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class SideEffectCollector(
    private val fragment: RemoveBackgroundMainEditorFragment,
) {
    suspend fun collect() {
        val shareState = fragment.mainViewModel.shareState
        shareState.collectLatest(ShareCollector(fragment, null))
    }
}
