/*
 * Asks on the IO dispatcher whether the mask is ready; if not, it loads mask info from other and
 * applies it.
 */
package app.removebg.editor

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal suspend fun RemoveBackgroundMainEditorFragment.refreshEditor(
    bitmap: Bitmap,
    other: Bitmap
) {
    val isMaskReady = withContext(Dispatchers.IO) { maskHelper.isMaskReady(bitmap) }
    if (isMaskReady) {
        clearProgress()
        bitmap.recycle()
        return
    }
    val data3 = withContext(Dispatchers.IO) {
        editorViewModel.loadMaskInfo(other)
    }
    applyState(data3)
    clearProgress()
    // Recycling waits until loadMaskInfo has finished, since the editor callback passes the same
    // bitmap as both arguments.
    bitmap.recycle()
}
