package app.removebg.editor

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * The editor view model's start block. The editing state is filled in by the screen that opens
 * the editor, so there is nothing to load here.
 */
class InitCoroutine(private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** Puts the brushed mask into the editor state, keeping every other field. */
class ApplyMaskCoroutine(
    private val viewModel: EditorViewModel,
    private val maskBitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.editorState
        while (true) {
            val current = state.value as MainEditorUiModel
            val next = MainEditorUiModel(
                current.editingBitmap,
                maskBitmap,
                current.cropRect,
                current.editingBitmapPath,
                current.maskBitmapPath,
                current.brushMode,
                current.saveImageResult,
                current.shouldShowSaveImagePopup,
                current.availableSaveCount,
            )
            if (state.compareAndSet(current, next)) return
        }
    }
}
