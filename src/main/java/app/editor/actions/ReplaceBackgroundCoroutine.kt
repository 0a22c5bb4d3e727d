/*
 * Regenerates the background from the first replaceable image layer. It renders that layer to a
 * bitmap and asks secondaryViewModel for a background in the item's style. It then loads the
 * returned uri, or resets toolViewModel state when none comes back, and the background menu shows
 * a generating state during the request.
 */
package app.editor.actions

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

class ReplaceBackgroundCoroutine(
    private val activity: LayerEditorActivity,
    private val backgroundItem: EditorMenuBackgroundItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // With no replaceable image layer, the method returns before touching premium state or the
        // generating indicator.
        val candidate = activity.layerController.items
            .filterIsInstance<EditorMenuImageItem>()
            .firstOrNull(EditorMenuImageItem::isReplaceable)
            ?: return
        activity.toolViewModel.updatePremium(false)
        activity.binding.backgroundMenu.setGeneratingBackground(isGenerating = true)
        val sourceBitmap = activity.layerPreview.layerContainerView.renderLayerBitmap(
            candidate.layerId,
            activity.aspectRatio
        )
        // A null generationStyleId is sent as an empty string, and the aspect ratio comes from the
        // template, not from activity.aspectRatio as in the render step.
        val uri = activity.secondaryViewModel.generateImageBackground(
            backgroundItem.generationStyleId.orEmpty(),
            activity.template.aspectRatio,
            sourceBitmap
        )
        if (uri != null) {
            activity.loadImageFromUri(uri)
        } else {
            activity.toolViewModel.resetState()
        }
        activity.binding.backgroundMenu.setGeneratingBackground(isGenerating = false)
    }
}
