/*
 * After a 250 ms pause, sets a new collapsed height and drag setting on the editor menu layout,
 * and animates to that height when needed.
 */
package editor.menu

import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout

class EditorMenuLayoutUpdater(
    val layout: EditorMenuLayout,
    val position: Int,
    val expanded: Boolean
) {

    suspend fun run() {

        delay(250L)

        layout.targetHeight = layout.halfExpandedHeight
        layout.collapsedHeight = position
        layout.dragEnabled = expanded

        // Animates when the layout is shorter than the new height, or whenever dragging is turned
        // off.
        if (layout.height < position || !expanded) {
            layout.animateToHeight(position)
        }

    }
}
