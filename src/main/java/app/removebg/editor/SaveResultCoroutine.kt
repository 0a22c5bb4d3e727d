/*
 * Masks the editing bitmap with the cropped one and saves the result as a PNG. On success it
 * records the result in state with the saved dialog flag set and logs an event.
 */
package app.removebg.editor

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun EditorViewModel.saveResult(cropped: Bitmap) {
    val editing = _state.value.editingBitmap ?: return
    
    // Show loading
    resetProgress()

    // Perform bitmap masking
    val masked = withContext(Dispatchers.IO) {
        mediator.maskBitmap(editing, cropped)
    }

    if (masked == null) {
        clearProgress()
        delayFor(1400, SaveFailed)
        return
    }

    // Save the bitmap
    val imageSaveResult = withContext(Dispatchers.IO) {
        mediator.saveImage(masked, Bitmap.CompressFormat.PNG)
    }

    // A failed save falls through to the recycling and clearProgress below, which run after
    // delayFor(1400, SaveFailed).
    if (imageSaveResult == null) {
        delayFor(1400, SaveFailed)
    } else {
        _state.update {
            it.copy(
                imageSaveResult = imageSaveResult,
                showNoBackgroundSavedDialog = true
            )
        }

        logEvent("remove_background")
    }
    masked.recycle()
    cropped.recycle()

    // Hide loading
    clearProgress()
}
