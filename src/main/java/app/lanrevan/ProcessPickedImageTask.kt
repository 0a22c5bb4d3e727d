/*
 * Resizes a gallery image for the anime flow: it sends ProcessingPickImage, logs a debug line,
 * takes the target size from the anime transform config's limit, resizes the image into the
 * handler's temp file and sends ProcessPickAnimeDone; any exception sends ProcessPickFailed.
 */
package app.lanrevan

import android.net.Uri
import app.state.PickupImageState
import app.billing.RemoteConfigManager
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope

/**
 * Resize bitmap từ gallery thành phiên bản dùng cho luồng anime.
 */
class ProcessPickedImageTask(
    private val viewModel: PremiumViewModel,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Gửi trạng thái đang xử lý gallery image
        viewModel.purchaseChannel.send(PickupImageState.ProcessingPickImage)
        try {
            val debugMsg = "Processing gallery bitmap with presets ${RemoteConfigManager.fetchConfig} started"
            val logger = Timber
            // Timber's tag applies only to the next log call, so it labels the debug line and not
            // the later error.
            logger.tag("LogService")
            logger.d(debugMsg)

            val animeLimit = RemoteConfigManager.getAnimeTransformConfig().limit().toInt()
            // A limit of zero or below falls back to DEFAULT_ANIME_LIMIT, so 0 gives 1280 while
            // 2048 is kept.
            val targetSize = if (animeLimit > 0) animeLimit else DEFAULT_ANIME_LIMIT

            val bitmapUtils = viewModel.bitmapHandler
            val tempFile = viewModel.bitmapHandler.getTempImageFile()

            if (!bitmapUtils.resizeBitmapFromGallery(uri, targetSize, tempFile)) {
                val errorMsg = "Cannot init process bitmap for Anime with uri: ${uri.path}"
                logger.e(Throwable(errorMsg))
            }

            viewModel.purchaseChannel.send(PickupImageState.ProcessPickAnimeDone)
        } catch (e: Exception) {
            // Bắt mọi lỗi để gửi trạng thái failed
            viewModel.purchaseChannel.send(PickupImageState.ProcessPickFailed)
        }
    }

    private companion object {
        const val DEFAULT_ANIME_LIMIT = 1280
    }
}
