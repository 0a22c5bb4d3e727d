/*
 * Waits for the filter menu view model's running filter job, if there is one, to finish, and then
 * gives the adjust settings to the photo editor view.
 */
package editor.ui

import filters.AdjustSettings
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuViewModel

class ApplyFilterRoutine(
    private val activity: EditorActivity,
    private val filter: AdjustSettings,
) {

    suspend operator fun invoke() {
        val value = activity.filterViewModel.value as FilterMenuViewModel
        value.filterJob?.join()
        activity.photoEditorView.setFilter(filter)
    }
}
