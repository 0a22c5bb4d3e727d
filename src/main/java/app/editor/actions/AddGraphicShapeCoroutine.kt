/*
 * Builds an item from the graphic shape, aspect ratio and layer id, resolves its uri and updates
 * the layer, turning on auto mask and shadow and clearing the old mask.
 */
package app.editor.actions

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

internal suspend fun CoroutineScope.addGraphicShapeCoroutine(
    graphic: ImageGraphicShape,
    editorActivity: LayerEditorActivity,
    item: EditorMenuImageItem
) {
    val graphicItem = com.bumptech.glide.c_2.G(
        graphic,
        editorActivity.aspectRatio,
        item.layerId
    )
    // If the uri does not resolve, the layer stays unchanged; a blank title such as "  " becomes
    // "Graphic".
    val uri = editorActivity.viewModel.resolveUri(graphicItem.uri) ?: return
    editorActivity.updateLayerDefaults(
        item,
        item.copy(
            uri = uri,
            title = graphicItem.title.takeIf { it.isNotBlank() } ?: "Graphic",
            transformInfo = item.transformInfo,
            isAutoMask = true,
            isShadow = true,
            isProcessed = false,
            maskUri = null
        ),
        true
    )
}
