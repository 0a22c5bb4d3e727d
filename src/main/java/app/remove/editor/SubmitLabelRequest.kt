/*
 * Copies the downloaded video at videoInternalStoragePath to storage on the IO dispatcher. It then
 * records the resulting gallery path in uiState13 and calls onSuccess.
 */
package app.remove.editor

import app.billing.SaveMediaToStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

class SubmitLabelRequest(
    private val viewModel: RestorationViewModel,
    private val onSuccess: (() -> Unit)?,
    private val checkForDownload: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Without a downloaded video path nothing happens and onSuccess is not called.
        val path = viewModel.uiState13.value.videoInternalStoragePath ?: return
        // Any exception from the save ends the job silently, with no state change, no error report
        // and no onSuccess call.
        runCatching {
            withContext(Dispatchers.IO) {
                (SaveMediaToStorage(viewModel.restorationRepository, path, null) as suspend CoroutineScope.() -> String).invoke(this)
            }
        }.getOrElse { return }.let { outputPath ->
            viewModel.uiState13.update {
                // When checkForDownload is false the path is still stored, but no saved message is
                // flagged.
                it.copy(
                    showVideoSavedMessage = checkForDownload,
                    videoGalleryPath = outputPath
                )
            }
            // onSuccess runs only after the state update, so the new videoGalleryPath is already
            // in place.
            onSuccess?.invoke()
        }
    }
}
