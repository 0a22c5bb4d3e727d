/*
 * Turns a picked image Uri into two files through viewModel.bitmapHandler, reporting
 * ProcessingPickImage first and then ProcessPickLanriVelDone, or ProcessPickFailed if any step
 * throws.
 */
package app.lanrevan

import android.graphics.Bitmap
import android.net.Uri
import app.billing.RemoteConfigManager
import timber.log.Timber
import app.state.PickupImageState
import java.io.File

/**
 * Writes a full-size copy and a downscaled working copy of the image, then reports
 * ProcessPickLanriVelDone.
 */
suspend fun lanriVelProcessor(viewModel: PremiumViewModel, imageUri: Uri) {
    // Sent outside the try, so an exception here reaches the caller instead of producing
    // ProcessPickFailed.
    viewModel.purchaseChannel.send(PickupImageState.ProcessingPickImage)

    try {
        Timber.tag("LogService")
        Timber.i(
            "Processing gallery bitmap with presets ${RemoteConfigManager.fetchConfig} started"
        )

        val largeTempImagePath = File(viewModel.bitmapHandler.getLargeTempImagePath())
        // Int.MAX_VALUE together with shouldResizeBitmap = false passes no size cap for this copy.
        viewModel.bitmapHandler.compressUriToFile(
            imageUri,
            Int.MAX_VALUE,
            largeTempImagePath,
            Bitmap.CompressFormat.JPEG,
            shouldResizeBitmap = false
        )

        // compress uri to smaller jpeg
        val standardDimension = RemoteConfigManager.standardDimension
        val processBitmapInitialized =
            viewModel.bitmapHandler.compressUriToJpeg(imageUri, standardDimension, viewModel.bitmapHandler.getTempImageFile())
        // A false result is only logged and the done state is still sent; only an exception leads
        // to ProcessPickFailed.
        if (!processBitmapInitialized) {
            val ex = Throwable("Cannot init process bitmap for remove object with uri: ${imageUri.path}")
            Timber.e(ex)
        }

        viewModel.purchaseChannel.send(PickupImageState.ProcessPickLanriVelDone)
    } catch (e: Exception) {
        viewModel.purchaseChannel.send(PickupImageState.ProcessPickFailed)
    }
}
