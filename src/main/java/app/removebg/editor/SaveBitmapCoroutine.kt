/*
 * Exports a bitmap as an encoded image path in export state. When both a crop rect and a result
 * URL are set, it first blends the bitmap with the mask stored at that URL inside the rect.
 */
package app.removebg.editor

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun EditorViewModel.saveBitmap(bitmap: Bitmap) {
    resetProgress()
    val rect = _state.value.cropRect
    val path = resultUrl
    if (rect == null || path == null) {
        val imagePath = mediator.encodeBitmap(bitmap)
        _exportState.update { imagePath }
        bitmap.recycle()
        clearProgress()
        return
    }
    val mask = mediator.loadFromPath(path)
    // A missing mask or a failed blend exports nothing, but each branch still recycles what it
    // holds and clears progress.
    if (mask == null) {
        bitmap.recycle()
        clearProgress()
    } else {
        val result = withContext(Dispatchers.IO) {
            mediator.maskBlend(mask, bitmap, rect)
        }
        if (result == null) {
            mask.recycle()
            bitmap.recycle()
            clearProgress()
        } else {
            val imagePath = mediator.encodeBitmap(result)
            _exportState.update { imagePath }
            // The result is recycled only after encodeBitmap has read it.
            result.recycle()
            mask.recycle()
            bitmap.recycle()
            clearProgress()
        }
    }
}
