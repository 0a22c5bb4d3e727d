package app.lanrivel

import app.editor.EditorEvent
import kotlinx.coroutines.flow.update

/**
 * A coroutine for clearing the editor state
 */
internal suspend fun clearEditorState(viewModel: EditorViewModel){
    // Reset
    viewModel.historyStack.items.clear()
    // Both the item list and the history stack are cleared, so undo has nothing left to restore to
    // after the image reloads.
    viewModel.historyStack.historyStack.clear()
    viewModel.loadImage()

    // Reset detect object
    viewModel.selectedObjects.clear()
    // Emitting an empty set tells collectors that no objects are selected any more.
    viewModel.editEvents.emit(emptyList())

    viewModel.setEvent(EditorEvent.ResetEditorAction)

    // Reset removal flags
    viewModel.uiState5.update {
        it.copy(
            isTextRemoved = false,
            isWireRemoved = false
        )
    }

}
