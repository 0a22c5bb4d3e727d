/*
 * Downscales a picked image into the temp file, capped at restorationConfig's premium or free
 * dimension depending on blockUntilDone(), and reports the outcome on purchaseChannel.
 */
package app.lanrevan

import android.net.Uri
import app.billing.RemoteConfigManager
import timber.log.Timber
import app.state.PickupImageState
import app.util.IxveLioUtils.blockUntilDone

suspend fun restorationProcessor(viewModel: PremiumViewModel, imageUri: Uri) {
    viewModel.purchaseChannel.send(PickupImageState.ProcessingPickImage)

    try {
        val maxSize = if (blockUntilDone()) {
            RemoteConfigManager.restorationConfig.premiumDimension
        } else {
            RemoteConfigManager.restorationConfig.freeDimension

        }
        val processBitmapInitialized =
            viewModel.bitmapHandler.compressUriToJpeg(imageUri, maxSize, viewModel.bitmapHandler.getTempImageFile())

        // A false result is only logged; ProcessPickRestorationDone is still sent, so
        // ProcessPickFailed comes only from a thrown exception.
        if (!processBitmapInitialized) {
            val ex = Throwable("Cannot init process bitmap for Restore with uri: ${imageUri.path}")
            Timber.e(ex)
        }

        viewModel.purchaseChannel.send(PickupImageState.ProcessPickRestorationDone)
    } catch (e: Exception) {
        viewModel.purchaseChannel.send(PickupImageState.ProcessPickFailed)
    }
}
