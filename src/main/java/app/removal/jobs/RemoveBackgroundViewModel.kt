package app.removal.jobs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import app.billing.BitmapUtils
import app.billing.ImageProcessor
import app.lanrevan.PremiumViewModel
import app.uistate.LoadingUiState
import auth.ApiCallChannel
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/** Why a removal step failed; shown with the error code by the screen. */
enum class RemovalErrorType {
    REMOVE_FAILED,
}

/** A failed step: the error code and its kind. */
data class RemovalError(val code: Int, val type: RemovalErrorType)

/**
 * The removal screen's state: the picked image, the source it came from, the cut-out result and
 * where it was written, the box and object label the server found, and the crop rectangle.
 */
data class RemoveBackgroundUiState(
    val loadState: LoadingUiState? = null,
    val selectedPath: String? = null,
    val selectedBmp: Bitmap? = null,
    val sourcePath: String? = null,
    val resultPath: String? = null,
    val resultBmp: Bitmap? = null,
    val outPath: String? = null,
    val box: List<Int>? = null,
    val obj: String? = null,
    val cropRect: Rect? = null,
    val rotate: Boolean = false,
)

/**
 * The view model shared by the background-removal screens: it sends the temp image to the
 * backend (removeBackgroundCoroutine) and keeps the picked image and its cut-out in [state].
 */
class RemoveBackgroundViewModel(
    val bitmapUtils: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    @JvmField val appContext: Context,
    val api: ApiCallChannel,
    val imageProcessor: ImageProcessor,
) : PremiumViewModel(bitmapUtils, subscriptionRepository, appContext, api) {

    val state = MutableStateFlow(RemoveBackgroundUiState())
    val uiState = state.asStateFlow()
    val error = MutableStateFlow<RemovalError?>(null)

    /** Uploads the temp image and stores the cut-out the backend returns. */
    fun removeBackground() {
        viewModelScope.launch { removeBackgroundCoroutine() }
    }

    /** Loads the background and the overlay image, then shows both (see mergeBitmapsCoroutine). */
    fun mergeBitmaps(background: String, overlay: String, box: Rect, rotateDeg: Boolean) {
        viewModelScope.launch { mergeBitmapsCoroutine(this@RemoveBackgroundViewModel, background, overlay, box, rotateDeg) }
    }

    fun setPreviewImages(background: Bitmap, backgroundPath: String, overlay: Bitmap, overlayPath: String, box: Rect, rotateDeg: Boolean) {
        state.update {
            it.copy(selectedBmp = background, selectedPath = backgroundPath, resultBmp = overlay, resultPath = overlayPath, cropRect = box, rotate = rotateDeg)
        }
    }

    /**
     * Takes a crop's cut-out and its photo (the crop screen crops the cut-out from its maskPath as
     * croppedBitmap and the photo from its bitmapPath as croppedMaskBitmap) as the new cut-out and
     * picked image. With [reload] the cropped photo becomes the working copy (the temp image that
     * removal uploads) and its cut-out is asked for again from the backend; otherwise the cropped
     * cut-out is kept.
     */
    fun startRemoval(result: Bitmap, resultPath: String, photo: Bitmap, photoPath: String, cropRect: Rect?, rotate: Boolean = false, reload: Boolean = false) {
        state.update {
            it.copy(selectedBmp = photo, selectedPath = photoPath, resultBmp = result, resultPath = resultPath, outPath = resultPath, cropRect = cropRect, rotate = rotate)
        }
        if (reload) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    bitmapUtils.getTempImageFile().outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
                removeBackgroundCoroutine()
            }
        }
    }

    fun showError(code: Int, type: RemovalErrorType) {
        error.value = RemovalError(code, type)
    }

    fun clearError() {
        error.value = null
    }
}

/** Writes the bitmap as a temp PNG (ImageProcessor.saveTempPng) and returns its path. */
internal suspend fun ImageProcessor.encodeBitmap(bitmap: Bitmap): String =
    suspendCoroutineUninterceptedOrReturn<Any?> { cont -> ImageProcessor.saveTempPng(this, bitmap, cont) } as String
