/*
 * Runs sky detection for SkyWizardViewModel. It clears the error flag, shows the detecting
 * progress text, and uploads the input image as a multipart part named input_image through
 * apiChannel. It then writes either a mask bitmap or the error flag into uiState, and calls
 * resetState once the call returns, whatever the result.
 */
package ixvelio.app.remove.screen.skywizard

import app.billing.BitmapUtils
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.SkyMaskResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.coroutines.Continuation

/** Launched from Java as the R8 SuspendLambda was: (viewModel, completion); launch passes its own. */
internal class SkyWizardDetectCoroutine(private val viewModel: SkyWizardViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hasError is cleared first so a failure from an earlier run does not linger while this
        // one is in flight.
        viewModel.uiState.update { (it as SkyWizardUiModel).copy(hasError = false) }
        viewModel.updateProgress(R.string.popup_loading_detecting_sky)
        // Prefer the temporary input image, fall back to the stored input file
        val tempFile = File(BitmapUtils.getImagesDirectory() + "be_input_image_temp.jpg")
        val file = if (tempFile.exists()) tempFile else BitmapUtils.getTempImageFile()
        val image = MultipartBody.Part.createFormData("input_image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        val result = d_2.m1 {
            viewModel.apiChannel.call(image)
        }

        // Only Success and Error are handled, so any other CustomResult leaves uiState as it was.
        if (result is CustomResult.Success) {
            val outputImg = (result.data as SkyMaskResponse).outputImage
            // A Success without outputImage keeps the previous maskBitmap and sets no error.
            if (outputImg != null) {
                val maskBitmap = c_2.A0(viewModel.app, outputImg)
                viewModel.uiState.update { (it as SkyWizardUiModel).copy(maskBitmap = maskBitmap) }
            }
        } else if (result is CustomResult.Error){
            viewModel.uiState.update { (it as SkyWizardUiModel).copy(hasError = true) }
            viewModel.sendErrorCode(1400, null)
        }

        // This runs after either branch, including a Success with no image.
        SkyWizardViewModel.resetState(viewModel)
    }
}
