/*
 * Reads the temporary image on the IO dispatcher and emits the bitmap to savedImageState; any
 * exception thrown while loading raises ShowErrorEvent instead.
 */
package app.lanrivel

import app.billing.BitmapUtils
import app.editor.EditorEvent.ShowErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditorViewModel.fetchBitmapCoroutine() {
    runCatching {
        withContext(Dispatchers.IO) {
            BitmapUtils.loadBitmap(BitmapUtils.getTempImagePath())
        }
    }.onSuccess { bitmap ->
        savedImageState.emit(bitmap)
    }.onFailure {
        setEvent(ShowErrorEvent)
    }
}
