package app.lanrivel

import app.event.ShowErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditorViewModel.fetchBitmapCoroutine() {
    // Any failure, including one thrown on the IO thread, becomes ShowErrorEvent instead of
    // propagating.
    runCatching {
        withContext(Dispatchers.IO) {
            loadSavedBitmap()
        }
    }.onSuccess { bitmap ->
        savedImageState.emit(bitmap)
    }.onFailure {
        setEvent(ShowErrorEvent)
    }
}
