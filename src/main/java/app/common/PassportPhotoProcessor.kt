/*
 * Runs one passport photo request: it copies the chosen image to a size-capped temp file, shows it
 * as an unprocessed preview, uploads it as the input_image multipart part through ImageUploadStep
 * and branches on the CustomResult. A non-blank output image goes to PassportPhotoComposer on the
 * IO dispatcher, and a blank one sets errorState. An Error is reported after
 * DelayedErrorReporter's one-second wait. Loading then ends and the preview is cleared.
 */
package app.common

import android.net.Uri
import app.billing.RemoteConfigManager
import app.compose.util.FileUtils
import app.uistate.DefaultErrorState
import app.util.IxveLioUtils
import com.bumptech.glide.d_2
import androidx.core.net.toFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.NorviTraResponse
import ixvelio.app.remove.norvitra.data.PassportTemplate

/**
 * Orchestrates passport photo processing: upload → compose.
 */
class PassportPhotoProcessor(
    private val processor: SubscriptionViewModel,
    private val uri: Uri,
    private val template: PassportTemplate
) {
    suspend fun process() {
        // The premium dimension applies when blockUntilDone() returns true, and the free one
        // otherwise.
        val dimension = if (IxveLioUtils.blockUntilDone()) {
            RemoteConfigManager.removeBgConfig.premiumDimension
        } else {
            RemoteConfigManager.removeBgConfig.freeDimension
        }

        // Copy the image to a temp file limited to the allowed dimension
        val tempUriStr = processor.bitmapUtils.copyUriToTempFile(uri, dimension)
        // Returning here also skips finishLoading and the preview reset at the end.
        if (tempUriStr == null) {
            processor.showError(DefaultErrorState())
            return
        }

        val imageFile = Uri.parse(tempUriStr).toFile()

        // Load a preview bitmap for the UI
        val previewBitmap = processor.bitmapUtils.loadBitmap(imageFile.absolutePath)
        // The false flag makes the screen show the processing message instead of the done state.
        processor.previewImage.update { Pair(previewBitmap, false) }

        // Prepare multipart request
        val filePart = FileUtils.createFilePart(imageFile, "input_image")

        val uploadStep = ImageUploadStep(processor, filePart)
        val result = d_2.m1 { uploadStep.upload() }

        when (result) {
            is CustomResult.Success -> {
                val response = result.data as NorviTraResponse
                if (response.outputImage == null || response.outputImage.isBlank()) {
                    // No output image returned
                    processor.errorState.value = true
                } else {
                    withContext(Dispatchers.IO) {
                        PassportPhotoComposer(response, processor, template).compose()
                    }
                }
            }
            is CustomResult.Error -> {
                withContext(Dispatchers.IO) {
                    DelayedErrorReporter(processor, result).report()
                }
            }
        }

        // Reached after every branch of the result, including the errorState case and the delayed
        // error report.
        processor.finishLoading()
        // Clear intermediate state
        processor.previewImage.update { null }
    }
}
