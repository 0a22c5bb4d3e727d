/*
 * Builds the editor background from a template and applies it: the template's image and position,
 * when both exist, set the layer transform, and the image path is resolved before the activity
 * applies the item on the main thread.
 */
package app.editor.actions

import android.net.Uri
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.applyTemplateBackgroundCoroutine(
    template: Template,
    editorActivity: LayerEditorActivity
) {
    // A template without a background still applies a default Background.
    val bg = template.background ?: Background()

    val ratio = editorActivity.aspectRatio
    val backgroundView = editorActivity.editorView.layerContainerView.backgroundView
    // Both image and position are needed for a placed transform; if either is missing, the default
    // LayerTransformInfo is used.
    val transformInfo = if (bg.position != null && bg.image != null) {
        val img = bg.image as Image
        val pos = bg.position as Position
        LayerTransformInfo(
            pos.rotation360,
            pos.scale,
            pos.scale,
            pos.center.x,
            pos.center.y,
            img.width.toInt(),
            ratio.width,
            img.height.toInt()
        )
    } else {
        LayerTransformInfo()
    }

    val item = EditorMenuBackgroundItem(
        color = bg.color,
        uri = bg.image?.originPath?.let { Uri.parse(it) },
        title = bg.label ?: editorActivity.getString(R.string.common_background),
        layerId = backgroundView.id,
        transformInfo = transformInfo,
        generationStyleId = bg.generationStyleId
    )
    // Only a present uri is resolved; with no image or no origin path, the item keeps a null uri.
    val resolvedItem = item.copy(
        uri = item.uri?.let { editorActivity.viewModel.resolveUri(it) }
    )
    withContext(Dispatchers.Main) {
        editorActivity.applyBackgroundItem(resolvedItem)
    }
}
