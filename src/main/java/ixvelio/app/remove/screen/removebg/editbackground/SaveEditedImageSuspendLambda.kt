/*
 * Renders the edited subject onto its chosen background and saves the result. The subject bitmap
 * is first redrawn with the stored scale, rotation and offset. It is then combined on
 * Dispatchers.Default with either a colour overlay or an image background, and the result is
 * passed to SaveImageJob as PNG or JPEG. Progress, the save result and the popup flag are
 * published through compare-and-set loops. On failure, the state is reset and delayBeforeRetry is
 * called with BackgroundShowErrorPopup.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import app.billing.ColorOverlayJob
import app.billing.composeBitmap
import app.transform.SnapTransformInfo
import ixvelio.app.remove.data.SaveImageResult
import app.billing.SaveImageJob
import app.uistate.ProgressLoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditBackgroundViewModel.saveEditedImage() {
    // Without an edit bitmap or a selected item there is nothing to compose, so the function
    // returns before touching any state.
    val targetBitmap = state.value.editBitmap ?: return
    val type = state.value.selectedItemId?.first ?: return
    val backgroundUrl = state.value.selectedItemId?.second ?: return
    val originalObjectBitmap = targetBitmap
    val objectInfo = state.value.objectInfo
    val editedBitmap = if (objectInfo != null) {
        // Offsets are stored relative to the content size and scaled to bitmap pixels. Example:
        // translateX 50 on content 500 wide, with a bitmap 1000 px wide, gives 50 × 1000 / 500 =
        // 100.
        val translationX =
            (objectInfo.translateX * originalObjectBitmap.width) / objectInfo.contentWidth
        val translationY =
            (objectInfo.translateY * originalObjectBitmap.height) / objectInfo.contentHeight
        val absoluteWidth = originalObjectBitmap.width
        val absoluteHeight = originalObjectBitmap.height

        // The output keeps the source size, so any part moved outside its bounds is clipped. The
        // config falls back to ARGB_8888 when the source reports none.
        val bitmap = Bitmap.createBitmap(
            /* width = */ absoluteWidth,
            /* height = */ absoluteHeight,
            /* config = */ originalObjectBitmap.config ?: Bitmap.Config.ARGB_8888
        )
        // Scaling and rotation happen about the centre first, and translation comes last, so the
        // offset itself is neither scaled nor rotated.
        val matrix = Matrix().apply {
            val centerX = absoluteWidth.toFloat() / 2
            val centerY = absoluteHeight.toFloat() / 2
            postScale(objectInfo.scale, objectInfo.scale, centerX, centerY)
            postRotate(objectInfo.rotation, centerX, centerY)
            postTranslate(
                translationX,
                translationY
            )
        }
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(originalObjectBitmap, matrix, paint)
        bitmap
    } else {
        originalObjectBitmap
    }
    // Progress is set to 0 before composition begins.
    do {
        val uiState = state.value
    } while (!state.compareAndSet(
            expect = uiState,
            update = uiState.copy(progressLoading = ProgressLoadingState(0))
        )
    )
    // For a colour group, the selected string is a colour and opacity is applied to it. Otherwise
    // the string is treated as a URL and composed with the stored transform (a default
    // SnapTransformInfo when none is stored) and the blur radius.
    val backgroundBitmap =
        if (type is ColorGroup) {
            val alpha = state.value.opacity
            withContext(context = Dispatchers.Default) {
                ColorOverlayJob(
                    editedBitmap,
                    backgroundUrl as String,
                    alpha, null
                ).invokeSuspend(Unit) as Bitmap?
            }
        } else {
            // This local state shadows the property inside this branch, so blur and backgroundInfo
            // come from a single snapshot.
            val state = state.value
            val blur = state.blur
            val backgroundInfo = state.backgroundInfo
            withContext(context = Dispatchers.Default) {
                composeBitmap(
                    processor = source,
                    url = backgroundUrl as String,
                    background = editedBitmap,
                    filter = backgroundInfo ?: SnapTransformInfo(),
                    blurRadius = blur
                )
            }
        }
    // A null composition resets state before the delayed error effect, while a failed save below
    // runs the delay first and resets afterwards.
    if (backgroundBitmap == null) {
        EditBackgroundViewModel.`access$resetState`(this)
        delayBeforeRetry(
            duration = 1400,
            effect = BackgroundShowErrorPopup
        )
        return
    }
    // Transparent or semi-transparent color backgrounds need an alpha channel
    val compressFormat = if (type is ColorGroup &&
        (Color.parseColor(backgroundUrl as String) == Color.TRANSPARENT || state.value.opacity < 100f)
    ) {
        // Example: a colour at opacity 80 gives PNG. An opaque colour at opacity 100 gives JPEG,
        // and so does any image background.
        Bitmap.CompressFormat.PNG
    } else {
        Bitmap.CompressFormat.JPEG
    }
    val result = withContext(context = Dispatchers.Default) {
        SaveImageJob(
            source,
            backgroundBitmap,
            compressFormat, null
        ).invokeSuspend(Unit) as SaveImageResult?
    }
    // On success, progress is cleared in the same update that stores the result and raises the
    // popup flag, then logEvent is called.
    if (result != null) {
        do {
            val uiState = state.value
        } while (!state.compareAndSet(
                expect = uiState,
                update = uiState.copy(
                    progressLoading = null,
                    saveImageResult = result,
                    shouldShowSaveImagePopup = true
                )
            )
        )
        logEvent("remove_background")
    } else {
        delayBeforeRetry(
            duration = 1400,
            effect = BackgroundShowErrorPopup
        )
        EditBackgroundViewModel.`access$resetState`(this)
    }
    // The composed bitmap is recycled on both the success and failure paths, so it must not be
    // used after this call.
    backgroundBitmap.recycle()
}
