/*
 * Downscales a picked image to a size chosen by blockUntilDone(), reports
 * ProcessPickRemoveBackgroundDone on purchaseChannel, then stores the Uri string under
 * EDITING_PHOTO_URI; any exception sends ProcessPickFailed instead.
 */
package app.lanrevan

import android.net.Uri
import app.billing.RemoteConfigManager
import appcontext.AppContextHolder
import timber.log.Timber
import app.state.PickupImageState
import app.util.IxveLioUtils.blockUntilDone
import app.util.IxveLioUtils.putStringPref
import ixvelio.app.remove.IxveLioApplication

suspend fun removeBackgroundProcessor(viewModel: PremiumViewModel, imageUri: Uri) {
    viewModel.purchaseChannel.send(PickupImageState.ProcessingPickImage)
    try {
        // True picks removeBgConfig.premiumDimension and false picks freeDimension, as the cap
        // passed to compressUriToJpeg.
        val maxSize = if (blockUntilDone()) {
            RemoteConfigManager.removeBgConfig.premiumDimension
        } else {
            RemoteConfigManager.removeBgConfig.freeDimension
        }
        val processBitmapInitialized =
            viewModel.bitmapHandler.compressUriToJpeg(imageUri, maxSize, viewModel.bitmapHandler.getTempImageFile())
        if (!processBitmapInitialized) {
            val ex = Throwable("Cannot init process bitmap for RemoveBg with uri: ${imageUri.path}")
            Timber.e(ex)
        }
        viewModel.purchaseChannel.send(PickupImageState.ProcessPickRemoveBackgroundDone)

        // remember the uri of the photo being edited
        val editingUri = imageUri.toString()
        // Written after the done state is sent, so a receiver of that state may run before the key
        // is stored.
        putStringPref(AppContextHolder.getContext(), "EDITING_PHOTO_URI", editingUri)
    } catch (e: Exception) {
        viewModel.purchaseChannel.send(PickupImageState.ProcessPickFailed)
    }
}
