/*
 * Puts a given background item back as the editor's background without an undo entry. It takes the
 * current background, gives it the preview's live transform scaled through toScaledTransformInfo,
 * and passes it with the new item to applyLayerUpdate, with undo and cropping both off.
 */
package app.editor.actions

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem

class ResetBackgroundCoroutine(
    private val activity: LayerEditorActivity,
    private val item: EditorMenuBackgroundItem
) {
    operator fun invoke() {
        val currentBackground = activity.getLayerController()
            .backgroundItem

        val currentInfo =
            activity.toScaledTransformInfo(activity.layerPreview.backgroundTransformInfo)

        activity.applyLayerUpdate(
            currentLayer = currentBackground.copy(transformInfo = currentInfo),
            newLayer = item,
            pushToUndo = false,
            shouldCropImage = false
        )
    }
}
