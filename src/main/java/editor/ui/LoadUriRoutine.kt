/*
 * Reads the activity's saved image URI and passes it to the tool view model's loadUri.
 */
package editor.ui

import ixvelio.app.remove.screen.photoeditor.EditorActivity

class LoadUriRoutine(
    private val activity: EditorActivity,
) {
    suspend operator fun invoke() {
        val uri = EditorActivity.resolveSavedUri(activity)
        activity.toolViewModel.loadUri(uri)
    }
}
