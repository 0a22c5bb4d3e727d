/*
 * Runs background removal on the temp image: shows a processing loader, puts the temp bitmap and
 * path in state as the selected and source image, and uploads the temp file as an input_image
 * part. On success it decodes the returned image, encodes it through imageProcessor and stores
 * path, bitmap, box and obj; an error clears the loader and reports REMOVE_FAILED.
 */
package app.removal.jobs

import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import files.FileUtils
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import app.uistate.ProgressLoadingState

internal suspend fun RemoveBackgroundViewModel.removeBackgroundCoroutine() {
    // Set first so the loader is showing during the load and upload below.
    state.update { it.copy(loadState = ProgressLoadingState(R.string.popup_loading_processing_remove_background)) }
    val tempBmp  = bitmapUtils.loadBitmap(bitmapUtils.getTempImagePath())
    val tempPath = bitmapUtils.getTempImagePath()
    // Each update copies the current state, so fields not named keep their values.
    state.update { it.copy(selectedPath = tempPath, selectedBmp = tempBmp, sourcePath = tempPath) }
    val tempFile = bitmapUtils.getTempImageFile()
    val source = FileUtils.createImagePart(tempFile, "input_image")

    val result = d_2.m1 { api.removeBackground(source) }

    when (result) {
        is CustomResult.Success -> {
            val encoded = result.data.outputImage
            // A success with no output image only clears the loading state.
            if (encoded != null) {
                val decoded = c_2.A0(appContext, encoded)
                val outputPath = imageProcessor.encodeBitmap(decoded)
                state.update {
                    it.copy(
                        resultPath = outputPath,
                        resultBmp = decoded,
                        outPath = outputPath,
                        loadState = null,
                        box = result.data.box,
                        obj = result.data.obj,
                    )
                }
            } else {
                state.update { it.copy(loadState = null) }
            }
        }
        is CustomResult.Error -> {
            state.update {
                it.copy(
                    loadState = null,
                )
            }
            showError(1400, RemovalErrorType.REMOVE_FAILED)
        }
        else -> Unit
    }
}
