/*
 * Prepares a picked image for the enhance flow: it sends ProcessingPickImage, picks sizes from the
 * remote enhance config, compresses the image to JPEG into the handler's temp file, then sends
 * ProcessPickEnhanceDone; any exception is logged and sends ProcessPickFailed.
 */
package app.lanrevan

import android.net.Uri
import app.state.PickupImageState
import app.billing.RemoteConfigManager
import timber.log.Timber
import app.util.IxveLioUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max
import kotlin.math.min

class ProcessEnhanceTask(
    private val viewModel: PremiumViewModel,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.purchaseChannel.send(PickupImageState.ProcessingPickImage)
        try {
            // The premium sizes are read when IxveLioUtils.blockUntilDone() returns true; a null
            // config value falls back to 1200 here and to 3000 below.
            val limit = if (IxveLioUtils.blockUntilDone()) {
                RemoteConfigManager.getEnhanceImageConfig().premiumUploadImageSize
            } else {
                RemoteConfigManager.getEnhanceImageConfig().standardUploadImageSize
            } ?: 1200

            val maxSupportSize = if (IxveLioUtils.blockUntilDone()) {
                RemoteConfigManager.getEnhanceImageConfig().premiumMaxSupportedImageSize
            } else {
                RemoteConfigManager.getEnhanceImageConfig().standardMaxSupportedImageSize
            } ?: 3000

            // A null size ends the task here, so neither the done nor the failed state is sent.
            val bitmapSize = viewModel.bitmapHandler.getImageSize(uri) ?: return
            val (w, h) = bitmapSize

            // Example with the default sizes: a 4000x3000 image exceeds 3000 and gets 3000, while
            // a 2000x1500 image gets min(2000, 1200) = 1200.
            val targetSize = max(w, h).let {
                if (it <= maxSupportSize) min(it, limit) else maxSupportSize
            }

            val bitmapUtils = viewModel.bitmapHandler
            val result = bitmapUtils.compressUriToJpeg(
                uri, targetSize, viewModel.bitmapHandler.getTempImageFile()
            )

            if (!result) {
                Timber.e(Throwable("Cannot init process bitmap for enhance with uri: ${uri.path}"))
            }

            viewModel.purchaseChannel.send(PickupImageState.ProcessPickEnhanceDone)
        } catch (e: Exception) {
            val logger = Timber
            logger.tag("LogService")
            logger.e(e, "Unable to pick photo")
            viewModel.purchaseChannel.send(PickupImageState.ProcessPickFailed)
        }
    }
}
