/*
 * Handles the editor's save click. It shows loading, logs the current background and cloth,
 * records the state, runs the export on the IO dispatcher, and then shows a dialog for the first
 * result.
 */
package app.passport.editor

import analytics.Analytics
import androidx.core.os.bundleOf
import app.lanrevan.showLoadingWithoutTitle
import app.lanrevan.showSavedImageDialog
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveClickCoroutine(private val activity: NorviTraEditorActivity) {
    suspend operator fun invoke(): Unit = activity.run {
        showLoadingWithoutTitle()
        val state = lastState
        // Analytics.
        Analytics.getInstance().logEvent(
            "PASSPORT_MAKER_EDITOR_CLICK_SAVE", bundleOf(
                "background" to state.background?.thumbnailUrl.toString(),
                "cloth" to state.cloth
            )
        )
        val viewModel = viewModel
        val template = template
        val imageUri = intent?.data
        // The state is recorded before the export runs, so it stays in savedStates even when the
        // export returns no results.
        viewModel.savedStates.add(state)
        val results = withContext(Dispatchers.IO) {
            LoadExportImageCoroutine(viewModel, template, imageUri, state)()
        }
        hideLoading()
        // An empty result list shows no dialog.
        results.firstOrNull()?.let { res ->
            showSavedImageDialog(
                res,
                onAddFaceReplace = { openAvatar() },
                onAddListener = { resultUri ->
                    albumSelectionContract.launch(
                        arrayListOf(resultUri)
                    )
                },
            )
        }
    }
}
