/*
 * Uploads the temporary image file as a multipart part named input_image. Loading is cleared
 * first, so no progress message shows during the upload. On failure it sets hasError and reports
 * code 1400 on the video tab. On success it saves the result bitmap to a temporary path and stores
 * the returned ids and that path in uiState13.
 */
package app.remove.editor

import files.FileUtils
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

class HandleRestoreResult(
    private val viewModel: RestorationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.setProgressLoading(null)
        val inputFile = FileUtils.createImageSource(viewModel.bitmapHandler.getTempImageFile(), "input_image")
        // Both error branches and success reach clearTransientState; the early return on a failed
        // decode calls it before returning.
        when (val data = d_2.m1 { RequestInputUpload(viewModel, inputFile).invoke() }) {
            is CustomResult.Error -> {
                // hasError is set before the error code is sent, and the code is always 1400
                // rather than one taken from the result.
                viewModel.uiState13.update { it.copy(hasError = true) }
                viewModel.sendErrorCode(1400, RestorationTabMarker.videoTab)
            }

            is CustomResult.Success -> {
                // Decode the returned image into a bitmap
                val outputImage =
                    data.data.outputImage?.image?.let { c_2.A0(viewModel.restorationRepository.context, it) }
                // A null outputImage, a null image or a null result from the conversion all reach
                // this branch.
                if (outputImage == null) {
                    viewModel.uiState13.update { it.copy(hasError = true) }
                    viewModel.sendErrorCode(1400, RestorationTabMarker.videoTab)
                    RestorationViewModel.clearTransientState(viewModel)
                    return
                }
                // Only the saved file path is kept in state, not the bitmap itself.
                viewModel.bitmapHandler.saveTempBitmapPath(outputImage).let { newPath ->
                    viewModel.uiState13.update {
                        it.copy(
                            imageId = data.data.imageId,
                            outputImageId = data.data.outputImage!!.imageId,
                            outputFilePath = newPath
                        )
                    }
                }
            }
        }
        RestorationViewModel.clearTransientState(viewModel)
    }
}
