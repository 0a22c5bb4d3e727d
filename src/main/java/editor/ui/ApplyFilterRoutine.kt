package editor.ui

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuViewModel

class ApplyFilterRoutine(
    private val activity: EditorActivity,
    private val filter: GPUImageFilter,
) {

    suspend operator fun invoke() {
        val value = activity.filterViewModel.value as FilterMenuViewModel
        // Waits for any running filter job so the new filter is not overwritten by a stale result.
        value.filterJob?.join()
        activity.photoEditorView.setFilter(filter)
    }
}
