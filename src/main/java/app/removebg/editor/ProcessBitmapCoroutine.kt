/*
 * Masks the editing bitmap with the given original on the IO dispatcher and publishes the encoded
 * path as progress state.
 */
package app.removebg.editor

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun EditorViewModel.processBitmap(original: Bitmap) {
    val editing = _state.value.editingBitmap ?: return
    resetProgress()

    val masked = withContext(Dispatchers.IO) {
        mediator.maskBitmap(editing, original)
    }

    if (masked == null) {
        clearProgress()
        delayFor(1400, RemoveFailed)
        return
    }

    val processedPath = mediator.encodeBitmap(masked)
    _progressState.update { processedPath }

    // Recycling comes after encodeBitmap has read masked; the editing bitmap held in state is
    // kept.
    original.recycle()
    masked.recycle()
    clearProgress()
}
