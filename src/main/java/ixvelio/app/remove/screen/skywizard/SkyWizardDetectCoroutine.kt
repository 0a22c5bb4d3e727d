package ixvelio.app.remove.screen.skywizard

import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.update
import app.compose.util.FileUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.SkyMaskResponse
import java.io.File

internal class SkyWizardDetectCoroutine(private val viewModel: SkyWizardViewModel) {
    suspend operator fun invoke() {
        // Clear the earlier failure so the failed flag reflects only this run.
        viewModel.uiState.update { it.copy(failed = false) }
        viewModel.updateProgress(R.string.popup_loading_detecting_sky)
        // Prefer the temporary input image, fall back to the stored input file
        val tempFile = File(viewModel.imageRepository.tempDirectoryPath() + "be_input_image_temp.jpg")
        val file = if (tempFile.exists()) tempFile else viewModel.imageRepository.inputImageFile()
        val image = FileUtils.createFilePart(file, "input_image")
        val result = d_2.m1 {
            viewModel.apiChannel.call(image)
        }

        if (result is CustomResult.Success) {
            val outputImg = (result.data as SkyMaskResponse).outputImage
            // A success with no output image leaves the current mask untouched.
            if (outputImg != null) {
                val maskBitmap = c_2.A0(viewModel.app, outputImg)
                viewModel.uiState.update { it.copy(maskBitmap = maskBitmap) }
            }
        } else if (result is CustomResult.Error){
            viewModel.uiState.update { it.copy(failed = true) }
            viewModel.showErrorAndWait(1400, RemoveObjectUiState.Default)
        }

        // Reached after success, error and any other result, so the loading state is reset
        // whenever no exception is thrown.
        SkyWizardViewModel.resetState(viewModel)
    }
}
