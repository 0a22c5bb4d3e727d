/*
 * Saves the image at bitmapFlow's path under the app name string, sending SAVING, then either
 * SAVE_FAILED or SAVED and COMPLETED, through eventChannel.
 */
package app.enhance2

import app.billing.BitmapUtils
import timber.log.Timber
import com.karumi.dexter.R

/**
 * Saves the current result image under the app's name and reports the outcome
 * through the event channel.
 */
internal suspend fun EnhanceViewModel.saveEnhancedImage() {
    // A null or empty path returns before any event is sent.
    val imagePath = bitmapFlow.value ?: return
    if (imagePath.isEmpty()) return

    eventChannel.send(EnhanceStatus.SAVING)

    // A load failure is logged and reported as SAVE_FAILED, and nothing is saved.
    val bitmap = try {
        BitmapUtils.loadBitmap(imagePath)
    } catch (e: Exception) {
        Timber.e(e)
        eventChannel.send(EnhanceStatus.SAVE_FAILED)
        return
    }

    val result = BitmapUtils.saveImage(
        bitmap,
        context.getString(R.string.app_name),
    )
    // saveResult is stored even when the save returned null.
    saveResult = result

    if (result == null) {
        eventChannel.send(EnhanceStatus.SAVE_FAILED)
    } else {
        bitmap.recycle()
        isEnhancing = false
        eventChannel.send(EnhanceStatus.SAVED)
        eventChannel.send(EnhanceStatus.COMPLETED)
        logEvent("enhance_image")
    }
}
