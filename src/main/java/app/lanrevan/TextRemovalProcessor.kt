/*
 * Writes a JPEG copy of the picked image with no size cap and a copy capped at
 * RemoteConfigManager.standardDimension, reporting ProcessingPickImage, then
 * ProcessPickRemoveTextDone or, on any exception, ProcessPickFailed through purchaseChannel.
 */
package app.lanrevan

import android.graphics.Bitmap
import android.net.Uri
import app.billing.RemoteConfigManager
import timber.log.Timber
import app.state.PickupImageState
import java.io.File

suspend fun textRemovalProcessor(viewModel: PremiumViewModel, imageUri: Uri) {
    viewModel.purchaseChannel.send(PickupImageState.ProcessingPickImage)

    try {
        // Timber.tag sets the tag only for the next log call on this thread, which is the Timber.i
        // that follows.
        Timber.tag("LogService")
        Timber.i(
            "Processing gallery bitmap with presets ${RemoteConfigManager.fetchConfig} started"
        )

        // The large copy is written first, so if it throws, the smaller temp file is not written
        // at all.
        val largeTempImagePath = File(viewModel.bitmapHandler.getLargeTempImagePath())
        viewModel.bitmapHandler.compressUriToFile(
            imageUri,
            Int.MAX_VALUE,
            largeTempImagePath,
            Bitmap.CompressFormat.JPEG,
            shouldResizeBitmap = false
        )

        // compress uri to smaller jpeg
        val standardDimension = RemoteConfigManager.standardDimension
        val uri = imageUri
        val bitmapHandler = viewModel.bitmapHandler
        val processBitmapInitialized =
            bitmapHandler.compressUriToJpeg(uri, standardDimension, viewModel.bitmapHandler.getTempImageFile())
        if (!processBitmapInitialized) {
            val ex = Throwable("Cannot init process bitmap for remove text with uri: ${imageUri.path}")
            Timber.e(ex)
        }

        viewModel.purchaseChannel.send(PickupImageState.ProcessPickRemoveTextDone)
    } catch (e: Exception) {
        viewModel.purchaseChannel.send(PickupImageState.ProcessPickFailed)
    }
}
