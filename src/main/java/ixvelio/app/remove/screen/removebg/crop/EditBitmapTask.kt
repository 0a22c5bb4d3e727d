/*
 * Saves the bitmap through imageProcessor under the name "edit_bitmap" and returns the resulting
 * string.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap

class EditBitmapTask(
    private val viewModel: CropViewModel,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke(): String {
        return viewModel.imageProcessor.saveBitmap(bitmap, "edit_bitmap")
    }
}
