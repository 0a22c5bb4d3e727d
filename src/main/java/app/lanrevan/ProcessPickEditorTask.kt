/*
 * Prepares a picked image for the editor: after sending ProcessingPickImage it reads the
 * LOCAL_EDITOR remote config string, compresses the image into the temp file bounded by the
 * config's maximum bitmap dimension, and sends ProcessPickEditor; any exception sends
 * ProcessPickFailed without logging.
 */
package app.lanrevan

import android.net.Uri
import app.state.PickupImageState
import app.billing.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.data.EditorConfig

class ProcessPickEditorTask(
    private val viewModel: PremiumViewModel,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.purchaseChannel.send(PickupImageState.ProcessingPickImage)
        try {
            val configJson = FirebaseRemoteConfig.getInstance().getString("LOCAL_EDITOR")
            // When parseJson returns null, EditorConfig.Default supplies the size limit.
            val editorConfig = RemoteConfigManager.parseJson(EditorConfig::class.java, configJson)
                ?: EditorConfig.Default

            val maxSize = editorConfig.getMaxBitmapDimension()
            val bitmapUtils = viewModel.bitmapHandler
            val tempFile = viewModel.bitmapHandler.getTempImageFile()

            // Kết quả nén không được kiểm tra ở luồng editor
            bitmapUtils.compressUriToJpeg(
                uri = uri,
                maxSize = maxSize,
                outputFile = tempFile
            )

            // This state is sent even when the compression did not succeed.
            viewModel.purchaseChannel.send(PickupImageState.ProcessPickEditor)
        } catch (e: Exception) {
            viewModel.purchaseChannel.send(PickupImageState.ProcessPickFailed)
        }
    }
}
