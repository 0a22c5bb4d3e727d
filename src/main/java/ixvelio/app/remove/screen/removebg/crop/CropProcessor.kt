/*
 * Runs the crop as a coroutine body. It loads two bitmaps in parallel, clamps the given rect to
 * the first bitmap's size, crops both bitmaps with it, saves both results, and publishes the
 * bitmaps, rect and saved paths into the view model's uiState. A null load, a null rect or a
 * failed crop sends error code 1400 through the view model. The rect is changed in place, so the
 * caller's Rect holds the clamped bounds afterwards.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import app.uistate.ProgressLoadingState
import kotlin.math.max
import kotlin.math.min

class CropProcessor(private val cropRect: Rect?, private val viewModel: CropViewModel) : suspend (CoroutineScope) -> Unit {
    /** Launched by the crop screen's done button (CropImageClickListener). */
    override suspend fun invoke(scope: CoroutineScope) = scope.process()

    /**
     * Being an extension on CoroutineScope, each async below runs as a child of the scope passed
     * to invoke.
     */
    public suspend fun CoroutineScope.process() {
        val imageJob = async { LoadResultTask(viewModel)() }
        val maskJob = async { LoadOriginalTask(viewModel)() }
        val image = imageJob.await()
        val mask = maskJob.await()
        // This early return skips every loadingState update, so no progress is ever shown for it.
        if (image == null || mask == null || cropRect == null) {
            viewModel.sendErrorCode(1400, CropBitmap(cropRect))
            return
        }
        viewModel.uiState.update { it.copy(loadingState = ProgressLoadingState(0)) }
        // Keep the crop rect inside the image bounds
        cropRect.set(
            max(cropRect.left, 0),
            max(cropRect.top, 0),
            min(image.width, cropRect.right),
            min(image.height, cropRect.bottom)
        )
        // Both crops share the rect clamped to the image's size. For example, left -10 and right
        // 1200 on an image 1000 wide become 0 and 1000.
        val croppedImageJob = async { CropBitmapTask(viewModel, image, cropRect)() }
        val croppedMaskJob = async { CropPreviewTask(viewModel, mask, cropRect)() }
        val croppedImage = croppedImageJob.await()
        val croppedMask = croppedMaskJob.await()
        if (croppedImage == null || croppedMask == null) {
            viewModel.sendErrorCode(1400, CropBitmap(cropRect))
        } else {
            // Both saves start before the update, so they run concurrently while it awaits them.
            val imagePathJob = async { EditBitmapTask(viewModel, croppedImage)() }
            val maskPathJob = async { MaskBitmapTask(viewModel, croppedMask)() }
            viewModel.uiState.update {
                it.copy(
                    croppedBitmap = croppedImage,
                    croppedMask = croppedMask,
                    cropRect = cropRect,
                    croppedBitmapPath = imagePathJob.await(),
                    croppedMaskPath = maskPathJob.await()
                )
            }
        }
        // Free the loaded bitmaps unless the crop produced the same content
        if (!image.sameAs(croppedImage)) {
            // Bitmap.sameAs returns false for null, so after a failed crop both loaded bitmaps are
            // recycled.
            image.recycle()
        }
        if (!mask.sameAs(croppedMask)) {
            mask.recycle()
        }
        // Reached on both crop outcomes, so the progress state is cleared whether the crop failed
        // or succeeded.
        viewModel.uiState.update { it.copy(loadingState = null) }
    }
}
