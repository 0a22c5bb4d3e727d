/*
 * Resolves an image item's uri through the tool view model, returning a copy with the resolved
 * uri, or null if resolution gives null.
 */
package app.editor.actions

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

class ResolveImageItemCoroutine(
    private val activity: LayerEditorActivity,
    private val item: EditorMenuImageItem
) {

    suspend operator fun invoke(): EditorMenuImageItem? {
        val resolvedUri =
            activity.toolViewModel.resolveImageUri(item.uri) ?: return null

        return item.copy(uri = resolvedUri)
    }
}
