/*
 * Runs the text classifier on the editor's saved image and returns its verdict. The result is true
 * whenever detection is disabled, no image arrives, there is no classifier, or classification
 * throws.
 */
package app.lanrivel

import com.android.billingclient.api.b_2
import kotlinx.coroutines.delay
import app.billing.RemoteConfigManager
import timber.log.Timber

class DetectionRunner(
    private val viewModel: EditorViewModel,
) {

    suspend fun run(): Boolean {
        val enabled = RemoteConfigManager.oneDeviceConfig.textDetection?.enable
        if (!b_2.e0(enabled)) return true

        val accuracy = RemoteConfigManager.oneDeviceConfig.textDetection?.accuracy
            ?: 0.5f

        var bitmap = viewModel.savedImageState.value
        if (bitmap == null) {
            // A missing image is retried once, after the load job finishes and a 200 ms wait. If
            // it is still null, the check passes.
            viewModel.imageLoadJob?.join()
            // Give the image a short moment to arrive before giving up
            delay(200L)
            bitmap = viewModel.savedImageState.value ?: return true
        }

        // The classify call starts only after any running text-detection job has completed.
        viewModel.textDetectionJob?.join()

        return try {
            viewModel.textClassifier?.classify(bitmap, accuracy) ?: true
        } catch (e: Exception) {
            Timber.e(e)
            true
        }
    }
}
