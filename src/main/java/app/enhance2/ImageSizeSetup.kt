package app.enhance2

import app.billing.BitmapUtils
import app.billing.RemoteConfigManager
import app.util.IxveLioUtils

/**
 * Reads the temp image's size, selects the max image size (premium vs standard),
 * and configures faceSizes depending on whether the longest side equals that size.
 */
internal suspend fun imageSizeSetup(viewModel: EnhanceViewModel) {
    val tempImagePath = BitmapUtils.getTempImagePath()
    val imageSize = BitmapUtils.getImageSizeFromPath(tempImagePath)

    // The premium size applies only when blockUntilDone returns true; otherwise the standard size
    // is used.
    val maxSize = if (IxveLioUtils.blockUntilDone()) {
        RemoteConfigManager.getEnhanceImageConfig().premiumMaxSupportedImageSize
    } else {
        RemoteConfigManager.getEnhanceImageConfig().standardMaxSupportedImageSize
    } ?: 3000  // fallback when the config has no value

    // A missing size counts as zero on both sides, so it never matches maxSize and takes the
    // second face size list.
    val maxDimension = maxOf(imageSize?.first ?: 0, imageSize?.second ?: 0)

    // Only an exact match gives the halved second values, for example (4, 2) instead of (4, 4).
    viewModel.faceSizes = if (maxDimension == maxSize) {
        // Longest side is exactly the max supported size
        mapOf(Pair(2, 1), Pair(4, 2))
    } else {
        mapOf(Pair(2, 2), Pair(4, 4))
    }

    // Initialize enhanced path to the original temp image
    viewModel.enhancedPath = BitmapUtils.getTempImagePath()

    // Publish the temp image path
    viewModel.croppedPathState.emit(BitmapUtils.getTempImagePath())
    viewModel.bitmapState.emit(BitmapUtils.getTempImagePath())

    // Runs after the path fields and states are set, so the enhance step sees the temp image path.
    viewModel.enhanceImage(2)
}
