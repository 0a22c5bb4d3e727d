/*
 * Waits 100 ms in a coroutine, then smoothly scrolls the layer menu's list to the target position.
 */
package editor.menu

import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView

class ScrollToPositionJob(
    val menuView: EditorMenuLayerView,
    val targetPosition: Int
) {

    suspend fun run() {

        // The cast that follows throws if the binding's list is not that recycler view subclass.
        delay(100L)

        (menuView.binding.recyclerView as EditorMainMenuEpoxyRecyclerView)
            .smoothScrollToPosition(
                targetPosition
            )
    }
}
