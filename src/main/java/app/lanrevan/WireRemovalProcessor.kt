/*
 * Prepares a picked image for wire removal: a JPEG at the large temp path with an Int.MAX_VALUE
 * cap, then a copy capped at standardDimension in the temp file, with progress and outcome sent on
 * purchaseChannel.
 */
package app.lanrevan

import android.graphics.Bitmap
import android.net.Uri
import app.billing.RemoteConfigManager
import timber.log.Timber
import app.state.PickupImageState
import java.io.File

suspend fun wireRemovalProcessor(viewModel: PremiumViewModel, imageUri: Uri) {
    // Sent before the try, so an exception from this send is not turned into ProcessPickFailed.
    viewModel.purchaseChannel.send(PickupImageState.ProcessingPickImage)

    try {
        Timber.tag("LogService")
        Timber.i(
            "Processing gallery bitmap with presets ${RemoteConfigManager.fetchConfig} started"
        )

        val largeTempImagePath = File(viewModel.bitmapHandler.getLargeTempImagePath())
        viewModel.bitmapHandler.compressUriToFile(
            imageUri,
            Int.MAX_VALUE,
            largeTempImagePath,
            Bitmap.CompressFormat.JPEG,
            shouldResizeBitmap = false
        )

        val standardDimension = RemoteConfigManager.standardDimension
        val processBitmapInitialized =
            viewModel.bitmapHandler.compressUriToJpeg(imageUri, standardDimension, viewModel.bitmapHandler.getTempImageFile())
        // A false result is only logged, so ProcessPickRemoveWireDone still goes out;
        // ProcessPickFailed needs an exception.
        if (!processBitmapInitialized) {
            val ex = Throwable("Cannot init process bitmap for remove wire with uri: ${imageUri.path}")
            Timber.e(ex)
        }
        viewModel.purchaseChannel.send(PickupImageState.ProcessPickRemoveWireDone)
    } catch (e: Exception) {
        viewModel.purchaseChannel.send(PickupImageState.ProcessPickFailed)
    }
}
