/*
 * Saves the bitmap through imageProcessor under the name "mask_bitmap"; CropProcessor stores the
 * returned string as croppedMaskPath.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap

class MaskBitmapTask(
    private val viewModel: CropViewModel,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke(): String {
        return viewModel.imageProcessor.saveBitmap(
            bitmap,
            "mask_bitmap"
        )
    }
}
