/*
 * Captures the current layer preview as a bitmap and saves it as a temporary PNG. It then opens
 * ResizeActivity through filePickerLauncher, passing that preview, the editor's aspect ratio and a
 * copy of the background item under the "data" extra.
 */
package app.editor.actions

import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import android.graphics.Bitmap
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity

class PreviewResizeCoroutine(
    private val activity: LayerEditorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val layerPreview = activity.layerPreview
        val bitmap = layerPreview.layerContainerView.captureBitmap()
        // If saving returns no uri, the resize screen is not opened.
        val uri = activity.toolViewModel.bitmapHandler.saveTempBitmap(
            bitmap,
            format = Bitmap.CompressFormat.PNG
        ) ?: return
        // The background copy takes its transform from the preview's background transform,
        // converted by toScaledTransformInfo.
        val resizeData = ResizeActivity.ResizeData(
            aspectRatio = activity.aspectRatio,
            background = activity.layerController.backgroundItem.copy(
                transformInfo = activity.toScaledTransformInfo(
                    activity.layerPreview.backgroundTransformInfo
                )
            ),
            preview = uri
        )
        val intent = Intent(activity, ResizeActivity::class.java).putExtra(
            "data",
            resizeData
        )
        activity.filePickerLauncher.launch(intent)
    }
}
