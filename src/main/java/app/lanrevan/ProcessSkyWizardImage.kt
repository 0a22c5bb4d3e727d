/*
 * Prepares a picked image for the sky tool by writing two downscaled JPEG copies. The first uses
 * the premium or free dimension from the sky wizard config, and the second uses its mask
 * dimension. Processing, done and failed states are sent on the purchase channel around this work.
 */
package app.lanrevan

import android.net.Uri
import app.billing.BitmapUtils
import app.billing.RemoteConfigManager
import timber.log.Timber
import app.state.PickupImageState
import app.util.IxveLioUtils
import java.io.File

internal suspend fun ProcessSkyWizardImage(viewModel: PremiumViewModel, uri: Uri) {
    viewModel.purchaseChannel.send(PickupImageState.ProcessingPickImage)
    try {
        // getSkyWizardConfig() is called again for each field it reads. The premium dimension
        // applies when blockUntilDone() is true.
        val maxSize =
            if (IxveLioUtils.blockUntilDone()) RemoteConfigManager.getSkyWizardConfig().premiumDimension else RemoteConfigManager.getSkyWizardConfig().freeDimension
        val createBitmap = BitmapUtils.compressUriToJpeg(
            uri,
            maxSize,
            BitmapUtils.getTempImageFile()
        )
        if (!createBitmap) {
            Timber.e(Throwable("Cannot init process bitmap for Sky with uri: ${uri.path}"))
        }
        // A second copy at the mask size, falling back to the image size
        val maskDimension = RemoteConfigManager.getSkyWizardConfig().maskDimension ?: maxSize
        // The result of this second compression is ignored, so its failure still ends in
        // ProcessPickSkyWizardDone. The file name is appended to getImagesDirectory() with no
        // separator added.
        BitmapUtils.compressUriToJpeg(uri, maskDimension,
            File("${BitmapUtils.getImagesDirectory()}be_input_image_temp.jpg")
        )
        viewModel.purchaseChannel.send(PickupImageState.ProcessPickSkyWizardDone)
    } catch (e: Exception) {
        // Exceptions from either compression land here, and the done state is not sent.
        viewModel.purchaseChannel.send(PickupImageState.ProcessPickFailed)
    }
}
