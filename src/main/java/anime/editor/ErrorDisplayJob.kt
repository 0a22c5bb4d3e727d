package anime.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes the item's stored path to the media store on the IO dispatcher and, on success,
 * updates the item with the returned value and runs the completion callback.
 * Failures are ignored.
 */
class ErrorDisplayJob(
    private val options: AnimeMediaResult,
    private val viewModel: RemoveObjectUiState,
    private val dismissOnFail: Boolean,
    private val onComplete: (() -> Unit)?
) {
    suspend operator fun invoke() {
        // An empty stored path ends the job before any save, update or callback.
        val imagePath = options.videoInternalStoragePath
            .takeIf { it.isNotEmpty() }
            ?: return

        // runCatching turns any exception from the save, including cancellation, into a failure,
        // so nothing is thrown out of this job.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                viewModel.mediaStore.saveMediaToStorage(imagePath)
            }
        }

        if (result.isSuccess) {
            val mediaId = result.getOrThrow()
            viewModel.updateItem(
                item = options.copy(
                    outputImageId = mediaId
                ),
                dismissOnFail = dismissOnFail,
            )
            // The callback runs only after a successful save and item update.
            onComplete?.invoke()
        }
    }
}
