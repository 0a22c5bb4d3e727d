/*
 * Undoes the newest edit by moving the top entry from items onto the undo stack. If no edits
 * remain it reloads the image; otherwise it tracks the previous entry's image URL, using "" when
 * there is none. It then recomputes the text and wire flags, drops the undone ids from
 * selectedObjects, emits the list and sets Undone.
 */
package app.lanrivel

import androidx.lifecycle.viewModelScope
import app.editor.EditorEvent
import kq.HistoryEntry
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun undoLastEdit(viewModel: EditorViewModel) {
    viewModel.historyStack.apply {
        val last = items.pop() as HistoryEntry
        historyStack.push(last)
        if (!hasItems()) {
            viewModel.loadImage()
        } else {
            val previousBitmap = items.lastOrNull() as HistoryEntry?
            val imageUrl = previousBitmap?.imageUrl ?: ""
            viewModel.viewModelScope.launch {
                viewModel.trackProgress(imageUrl)
            }
        }
        viewModel.uiState5.update {
            it.copy(
                isTextRemoved = hasMarkedItem(),
                isWireRemoved = hasHiddenItem()
            )
        }
        viewModel.isErasing = false
        viewModel.selectedObjects.removeAll(last.ids)
        viewModel.editEvents.emit(viewModel.selectedObjects.toList())
        viewModel.setEvent(EditorEvent.Undone)
    }
}
