/*
 * Places a stock photo on the given image layer: builds an item from the photo, aspect ratio and
 * layer id, resolves its uri and updates the layer, keeping its transform and other settings.
 */
package app.editor.actions

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

internal suspend fun CoroutineScope.applyStockPhotoCoroutine(
    image: StockPhotoItem,
    editorActivity: LayerEditorActivity,
    item: EditorMenuImageItem
) {
    // A null here or from resolveUri leaves the layer unchanged.
    val menuItem = com.bumptech.glide.c_2.H(
        image,
        editorActivity.aspectRatio,
        item.layerId
    ) ?: return

    val uri = editorActivity.viewModel.resolveUri(menuItem.uri) ?: return

    editorActivity.updateLayerDefaults(
        item,
        item.copy(
            uri = uri,
            title = menuItem.title.takeIf { it.isNotBlank() } ?: "Unsplash",
            transformInfo = item.transformInfo,
        ),
        true
    )
}
