/*
 * Restores the top history snapshot: moves it onto the items stack, reloads its image, re-selects
 * its ids, refreshes the text and wire flags, then requests a reload.
 */
package app.lanrivel

import androidx.lifecycle.viewModelScope
import app.editor.EditorEvent.ReloadEvent
import kq.HistoryEntry
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun EditorViewModel.popHistoryCoroutine() {
    val history = historyStack
    val snapshot = history.historyStack.pop() as HistoryEntry
    history.items.push(snapshot)

    // A null imageUrl becomes an empty id.
    val imageId = snapshot.imageUrl ?: ""
    // Launched rather than awaited, so the image loads while the rest of this function runs.
    viewModelScope.launch {
        trackProgress(imageId)
    }

    selectedObjects.addAll(snapshot.ids)
    editEvents.emit(selectedObjects.toList())

    uiState.update {
        it.copy(
            isTextRemoved = historyStack.hasMarkedItem(),
            isWireRemoved = historyStack.hasHiddenItem(),
        )
    }
    setEvent(ReloadEvent)
}
