/*
 * Resolves an image layer item on the IO dispatcher, leaving other items as they are, then
 * launches loading from indexStart on main without waiting for it.
 */
package app.editor.actions

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import editor.menu.LayerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadLayerItemsCoroutine(
    indexStart: Int,
    list: List<LayerItem>,
    editorActivity: LayerEditorActivity,
    value: LayerItem
) {
    var item: LayerItem = value
    if (item is EditorMenuImageItem) {
        item = withContext(Dispatchers.IO) {
            // value is the item just checked, so this cast always succeeds.
            editorActivity.resolveLayerItem(value as EditorMenuImageItem)
        }
    }
    launch(Dispatchers.Main) {
        editorActivity.loadItemsFrom(indexStart, list, item)
    }
}
