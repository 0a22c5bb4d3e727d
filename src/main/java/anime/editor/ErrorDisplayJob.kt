package anime.editor

import app.billing.SaveMediaToStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes the item's stored path to the media store on the IO dispatcher and, on success,
 * updates the item with the returned value and runs the completion callback.
 * Failures are ignored.
 */
class ErrorDisplayJob(
    private val options: AnimeMediaResult,
    private val viewModel: AnimeEditorViewModel,
    private val dismissOnFail: Boolean,
    private val onComplete: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty stored path ends the job before any save, update or callback.
        val imagePath = options.videoInternalStoragePath
            .takeIf { it.isNotEmpty() }
            ?: return

        // runCatching turns any exception from the save, including cancellation, into a failure,
        // so nothing is thrown out of this job.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST") (SaveMediaToStorage(viewModel.mediaStore, imagePath, null) as suspend CoroutineScope.() -> String)(this)
            }
        }

        if (result.isSuccess) {
            val mediaId = result.getOrThrow()
            AnimeEditorViewModel.updateItem(viewModel, AnimeMediaResult.`copy$default`(options, null, null, mediaId, null, 47), null, false, dismissOnFail, false, 54)
            // The callback runs only after a successful save and item update.
            onComplete?.invoke()
        }
    }
}
