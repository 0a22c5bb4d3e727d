package ixvelio.app.remove.screen.photoeditor

import android.net.Uri
import editor.ui.EditorUiState
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

/**
 * One entry of the photo editor's history: the tool it was made with, the image it shows and the
 * tool's own state (filter or adjustment values), if any.
 */
data class EditorState(
    val tool: EditorTool,
    val uri: Uri,
    val state: EditorUiState? = null,
)
