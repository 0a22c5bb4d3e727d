/*
 * Crops the given bitmap to the given rect through the view model's imageProcessor; a null result
 * counts as a failed crop.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect

class CropPreviewTask(
    private val viewModel: CropViewModel,
    private val bitmap: Bitmap,
    private val rect: Rect
) {
    suspend operator fun invoke(): Bitmap? {
        return viewModel.imageProcessor.cropBitmap(bitmap, rect)
    }
}
