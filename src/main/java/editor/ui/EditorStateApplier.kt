/*
 * Builds an EditorState for the original tool and hands it to the tool view model. It picks the
 * image URI, and it keeps the tool's own state only when both tools keep state. It then pushes the
 * state onto the history, or applies it directly for crop.
 */
package editor.ui

import android.net.Uri
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.EditorState
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import tools.FileUtils

class EditorStateApplier(
    private val replaceState: Boolean,
    private val activity: EditorActivity,
    private val tool: EditorTool,
    private val originalTool: EditorTool,
) {

    suspend operator fun invoke() {
        val uri: Uri
        if (replaceState) {
            uri = activity.toolViewModel.currentUri()
        } else if (FileUtils.keepsState(tool) && FileUtils.keepsState(originalTool)) {
            uri = activity.toolViewModel.currentUri()
        } else {
            // In this case the saved URI is read before the filters are cleared, and the view
            // model's current URI is used when the saved URI is null.
            val savedUri = EditorActivity.resolveSavedUri(activity)
            activity.clearFilters()
            uri = savedUri ?: activity.toolViewModel.currentUri()
        }

        // This repeats the keepsState test no matter what replaceState is, so replaceState on its
        // own never keeps the tool state.
        val state = if (FileUtils.keepsState(tool) && FileUtils.keepsState(originalTool)) {
            activity.toolViewModel.currentState()
        } else {
            null
        }
        val viewModel = activity.toolViewModel
        val editorState = EditorState(
            tool = originalTool,
            uri = uri,
            state = state,
        )
        // Crop results are shown without being recorded in the history
        if (editorState.tool != EditorTool.CROP) {
            viewModel.pushState(
                state = editorState,
                needUpdateUI = true,
            )
        } else {
            viewModel.applyState(
                state = editorState,
                needUpdateUI = true,
            )
        }
    }
}
