/*
 * Renders the layer container at the current aspect ratio, pauses, then saves the bitmap as PNG
 * through the view model's context. On success it publishes the saved state, adds the current
 * undo/redo state to the saved states and marks the save. On failure it sends SAVE_FAILED, and the
 * toolbar is refreshed in either case.
 */
package app.editor.actions

import android.graphics.Bitmap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import storage.saveBitmap

class SaveImageCoroutine(
    private val activity: LayerEditorActivity
) {
    suspend operator fun invoke() {
        activity.toolViewModel.setLoading(false)

        val preview = activity.layerPreview
        val aspectRatio = activity.aspectRatio
        // The bitmap is rendered before the pause, so it holds the layers as they were when invoke
        // started.
        val image = preview.layerContainerView.renderBitmap(aspectRatio)

        // Short pause before saving
        delay(500)

        val viewModel = activity.toolViewModel
        val result = viewModel.context.saveBitmap(image, format = Bitmap.CompressFormat.PNG)
        if (result != null) {
            viewModel.saveImageState.update { SaveImageState(result, true) }
            val state: UndoRedoLayerState? = viewModel.layerStateHolder.get()
            // With no current undo/redo state, the save still counts as done but nothing is added
            // to savedStates.
            if (state != null) {
                viewModel.savedStates.add(state)
            }
            viewModel.markSaved("snap_bg")
        } else {
            viewModel.sendEvent(EditorEvent.SAVE_FAILED)
        }

        activity.toolViewModel.refreshToolbar()
    }
}
