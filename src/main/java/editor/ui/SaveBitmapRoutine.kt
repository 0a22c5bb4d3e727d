/*
 * Captures the edited bitmap, or stops if there is none, and then starts the save continuation on
 * the view model's scope using the app name as the file prefix.
 */
package editor.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.EditorActivity

class SaveBitmapRoutine(private val activity: EditorActivity) {

    suspend operator fun invoke() {
        val bitmap = activity.captureEditedBitmap() ?: return
        val viewModel = activity.toolViewModel
        val fileNamePrefix = activity.getString(R.string.app_name)
        // invoke returns without waiting for the save to finish.
        viewModel.viewModelScope.launch { EditorSaveContinuation(viewModel, bitmap, fileNamePrefix, null).invokeSuspend(Unit) }
    }

}
