/*
 * Prepares a picked image for restyling. It announces processing on the purchase channel, then
 * writes a downscaled JPEG temp copy at a size taken from remote config, then reports done or
 * failed. The size is premiumDimension when blockUntilDone() is true and freeDimension otherwise,
 * both parsed from RESTYLE_IMAGE_CONFIG.
 */
package app.lanrevan

import android.net.Uri
import app.billing.BitmapUtils
import app.billing.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber
import app.state.PickupImageState
import app.util.IxveLioUtils
import ixvelio.app.remove.data.RestyleConfig

internal suspend fun ProcessRestyleImage(viewModel: PremiumViewModel, uri: Uri) {
    viewModel.purchaseChannel.send(PickupImageState.ProcessingPickImage)
    try {
        val message =
            "Processing gallery bitmap with presets ${RemoteConfigManager.fetchConfig} started"
        // A Timber tag applies only to the next log call, so this must stay directly before
        // Timber.d.
        Timber.tag("LogService")
        Timber.d(message)
        // If parsing returns null, or the chosen dimension is null, standardDimension is used
        // instead.
        val maxSize =
            (if (IxveLioUtils.blockUntilDone()) RemoteConfigManager.parseJson(
                RestyleConfig::class.java,
                FirebaseRemoteConfig.getInstance().getString("RESTYLE_IMAGE_CONFIG")
            )?.premiumDimension else RemoteConfigManager.parseJson(
                RestyleConfig::class.java,
                FirebaseRemoteConfig.getInstance().getString("RESTYLE_IMAGE_CONFIG")
            )?.freeDimension)
                ?: RemoteConfigManager.standardDimension
        val createBitmap = BitmapUtils.compressUriToJpeg(
            uri,
            maxSize,
            BitmapUtils.getTempImageFile()
        )
        // A false result is only logged. The flow still goes on to report ProcessPickRestyleDone.
        if (!createBitmap) {
            Timber.e(Throwable("Cannot init process bitmap for restyle with uri: ${uri.path}"))
        }
        viewModel.purchaseChannel.send(PickupImageState.ProcessPickRestyleDone)
    } catch (e: Exception) {
        // Any exception thrown while parsing, compressing or sending inside the try is reported as
        // ProcessPickFailed.
        viewModel.purchaseChannel.send(PickupImageState.ProcessPickFailed)
    }
}
