/*
 * Sends the view model's current image for enhancement and records the outcome in uiState. The
 * input is loaded and scaled to a side length chosen from remote config limits, then saved as a
 * temp file. It is sent as form parts to the premium or standard endpoint, chosen by
 * IxveLioUtils.blockUntilDone(). Both handled outcomes set isLoading to false and set an
 * outputPath, falling back to the input image when no output comes back.
 */
package app.enhance

import files.FileUtils
import form.FormPartFactory
import app.billing.BitmapUtils
import app.billing.RemoteConfigManager
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceImageResponse
import app.util.IxveLioUtils

internal suspend fun EnhanceViewModel.initEnhance() {
    uiState.update { it.copy(isLoading = true) }

    // Load the input and pick an upload size within the configured limits
    val bitmap = bitmapUtils.loadBitmap(getPath())
    // The elvis fallbacks apply to the whole if-expression, so a null config value becomes 1200
    // for the upload size and 3000 for the maximum.
    val uploadSize = if (IxveLioUtils.blockUntilDone()) {
        RemoteConfigManager.getEnhanceImageConfig().premiumUploadImageSize
    } else {
        RemoteConfigManager.getEnhanceImageConfig().standardUploadImageSize
    } ?: 1200
    val maxSupportedSize = (if (IxveLioUtils.blockUntilDone()) {
        RemoteConfigManager.getEnhanceImageConfig().premiumMaxSupportedImageSize
    } else {
        RemoteConfigManager.getEnhanceImageConfig().standardMaxSupportedImageSize
    }) ?: 3000
    val maxOriginal = bitmap.run { max(width, height) }
    // A longest side above the maximum is cut to the maximum; otherwise it is capped at the upload
    // size. With 1200/3000, 4000 becomes 3000, 2000 becomes 1200 and 800 stays 800.
    val size = when {
        maxOriginal > maxSupportedSize -> maxSupportedSize
        else -> maxOriginal.coerceAtMost(uploadSize)
    }

    // Store the scaled input image and its zoom factor
    BitmapUtils.scaleBitmap(bitmap, size)?.let {
        // The zoom is 1 only when the image was capped at the maximum. If scaleBitmap returns
        // null, inputPath and zoomFactor keep their earlier values.
        val zoomFactor = if (size == maxSupportedSize) 1 else 2
        bitmapUtils.saveTempBitmapPath(it).let {
            uiState.update { it1 -> it1.copy(inputPath = it, zoomFactor = zoomFactor) }
        }
    }

    val result = com.bumptech.glide.d_2.m1 {
        val zoomFactor = uiState.value.zoomFactor.toString()
        val inputPath = uiState.value.inputPath ?: getPath()
        val zoomFactorPart = FormPartFactory.createTextPart("zoom_factor", zoomFactor)
        val inputImagePart = FileUtils.createImagePart(File(inputPath), "input_image")
        val faceModelIdsPart = FormPartFactory.createTextPart("face_model_ids", "0")

        if (IxveLioUtils.blockUntilDone()) {
            api.enhancePremium(zoomFactorPart, inputImagePart, null, faceModelIdsPart)
        } else {
            api.enhanceStandard(zoomFactorPart, inputImagePart, null, faceModelIdsPart)
        }
    }
    // An Error, or a Success without a decodable first output image, shows the input image as the
    // output.
    if (result is CustomResult.Error) {
        val outputPath = uiState.value.inputPath ?: getPath()
        uiState.update { it.copy(isLoading = false, outputPath = outputPath) }
    } else if (result is CustomResult.Success) {
        val outputBitmap = (result.data as EnhanceImageResponse).outputImages?.firstOrNull()?.let {
            com.bumptech.glide.c_2.A0(application, it)
        }
        if (outputBitmap == null) {
            val inputPath = uiState.value.inputPath ?: getPath()
            uiState.update { it.copy(isLoading = false, outputPath = inputPath) }
        } else {
            val path = bitmapUtils.saveTempBitmapPath(outputBitmap)
            uiState.update { it.copy(isLoading = false, outputPath = path) }
        }
    }
}
