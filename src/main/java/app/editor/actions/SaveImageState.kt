package app.editor.actions

import ixvelio.app.remove.data.SaveImageResult

/**
 * The layer editor's last saved image (SaveImageCoroutine); the saved-image dialog shows while
 * [showSavedImageDialog] is set, and the flag is cleared once it has shown (LayerEditorHandler kind 0).
 */
data class SaveImageState(
    val editedImage: SaveImageResult,
    val showSavedImageDialog: Boolean,
)

/** The name LayerEditorHandler gives the same state. */
typealias EditorUiState = SaveImageState
