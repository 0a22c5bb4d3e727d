/*
 * Requests a video for the current input and output image ids, downloads it off the main thread
 * and stores its URL and local path in uiState13. A request error forwards the server's error
 * code, and a download failure sends the fixed code 1400. Both failures clear transient state and
 * report on the image tab. The class can be invoked directly or passed as a suspend function of a
 * CoroutineScope.
 */
package app.remove.editor

import app.billing.VideoDownloader
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

class GenerateVideoJob(
    private val viewModel: RestorationViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Both ids must be non-null and non-empty; if either is missing the job returns before
        // progress is shown, so no loading state is left behind.
        val imageId = viewModel.uiState13.value.imageId?.takeIf { it.isNotEmpty() } ?: return
        val outId = viewModel.uiState13.value.outputImageId?.takeIf { it.isNotEmpty() } ?: return
        viewModel.setProgressLoading(R.string.popup_loading_generate_video)
        val data = d_2.m1 { ViewModelRequestCoroutine(viewModel, imageId, outId).invoke() }
        when (data) {
            is CustomResult.Error -> {
                RestorationViewModel.clearTransientState(viewModel)
                viewModel.sendErrorCode(data.errorCode, RestorationTabMarker.imageTab)
                return
            }

            is CustomResult.Success -> {
                val videoUrl = data.data.videoUrl
                runCatching {
                    withContext(Dispatchers.IO) {
                        // The download runs on the IO dispatcher, and the returned path is written
                        // to state back on the caller's context.
                        VideoDownloader(viewModel.restorationRepository, videoUrl.orEmpty()).run()
                    }
                }.onFailure {
                    RestorationViewModel.clearTransientState(viewModel)
                    viewModel.sendErrorCode(1400, RestorationTabMarker.imageTab)
                    return
                }.getOrElse { return }.let { path ->
                    viewModel.uiState13.update {
                        // Clearing progressLoading here ends the loading message shown at the
                        // start.
                        it.copy(
                            progressLoading = null,
                            videoUrl = videoUrl,
                            videoInternalStoragePath = path
                        )
                    }
                }
            }
        }
    }
}
