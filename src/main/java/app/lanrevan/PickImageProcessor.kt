/*
 * Compresses a picked image into the temp file and reports ProcessPickProfilePhoto, or
 * ProcessPickFailed on an exception.
 */
package app.lanrevan

import android.net.Uri
import app.state.PickupImageState

suspend fun pickImageProcessor(viewModel: PremiumViewModel, imageUri: Uri) {
    viewModel.purchaseChannel.send(PickupImageState.ProcessingPickImage)
    try {
        // The boolean result is discarded, so a false return still reports success.
        viewModel.bitmapHandler.compressUriToJpeg(imageUri, 5500, viewModel.bitmapHandler.getTempImageFile())

        viewModel.purchaseChannel.send(PickupImageState.ProcessPickProfilePhoto)
    } catch (e: Exception) {
        viewModel.purchaseChannel.send(PickupImageState.ProcessPickFailed)
    }
}
