package app.lanrivel

import app.billing.EditorDependencies
import kotlinx.coroutines.flow.update

/**
 * A coroutine for clearing the editor state
 */
private suspend fun clearEditorState(viewModel: EditorViewModel){
    // Reset
    viewModel.historyStack.items.clear()
    // Both the item list and the history stack are cleared, so undo has nothing left to restore to
    // after the image reloads.
    viewModel.historyStack.historyStack.clear()
    viewModel.loadImage()

    // Reset detect object
    viewModel.selectedObjects.clear()
    // Emitting an empty set tells collectors that no objects are selected any more.
    viewModel.editEvents.emit(emptySet())

    viewModel.setEvent(EditorDependencies.Event.ResetEditorAction)

    // Reset removal flags
    viewModel.uiState5.update {
        it.copy(
            isTextRemoved = false,
            isWireRemoved = false
        )
    }

}
