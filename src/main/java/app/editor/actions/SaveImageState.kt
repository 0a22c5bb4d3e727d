package app.editor.actions

import ixvelio.app.remove.data.SaveImageResult

/**
 * The layer editor's last saved image (SaveImageCoroutine); the saved-image dialog shows while
 * [showSavedImageDialog] is set, and the flag is cleared once it has shown.
 */
data class SaveImageState(
    val result: SaveImageResult,
    val showSavedImageDialog: Boolean,
)
