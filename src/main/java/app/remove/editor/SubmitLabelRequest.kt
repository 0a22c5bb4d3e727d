package app.remove.editor

import app.billing.SaveMediaToStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * Copies the downloaded video into media storage and records where it went.
 */
class SubmitLabelRequest(
    private val viewModel: RestorationViewModel,
    private val onSuccess: (() -> Unit)?,
    private val checkForDownload: Boolean
) {
    suspend operator fun invoke() {
        // Without a downloaded video there is nothing to save.
        val path = viewModel.uiState13.value.videoInternalStoragePath ?: return
        runCatching {
            withContext(Dispatchers.IO) {
                SaveMediaToStorage(viewModel.restorationRepository, path).invoke()
            }
        }.getOrElse { return }.let { outputPath ->
            viewModel.uiState13.update {
                it.copy(
                    persisted = checkForDownload,
                    savedVideoPath = outputPath
                )
            }
            onSuccess?.invoke()
        }
    }
}
