/*
 * Replaces the background with an image from a uri. The background is copied with its color
 * cleared, the resolved uri and a default transform. The old background, carrying the preview's
 * live scaled transform, and the new one then go to applyLayerUpdate with undo and cropping on.
 */
package app.editor.actions

import android.net.Uri
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class SetBackgroundImageCoroutine(
    private val activity: LayerEditorActivity,
    private val uri: Uri
) {
    suspend operator fun invoke() {

        activity.toolViewModel.setLoading(
            visible = false,
        )
        // If resolution gives null, the call ends with no layer change and no toolbar refresh,
        // though loading has already been hidden.
        val resolvedUri = activity.toolViewModel.resolveImageUri(uri) ?: return

        val singleImageItem = activity.getLayerController()
            .backgroundItem.copy(
                color = null,
                uri = resolvedUri,
                transformInfo = LayerTransformInfo()
            )

        val currentBackground = activity.getLayerController()
            .backgroundItem

        val currentInfo =
            activity.toScaledTransformInfo(activity.layerPreview.backgroundTransformInfo)

        activity.applyLayerUpdate(
            currentLayer = currentBackground.copy(transformInfo = currentInfo),
            newLayer = singleImageItem,
            pushToUndo = true,
            shouldCropImage = true
        )

        activity.toolViewModel.refreshToolbar()
    }
}
