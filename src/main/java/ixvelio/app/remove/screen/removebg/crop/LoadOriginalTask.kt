/*
 * Loads a bitmap from the view model's bitmapPath. CropProcessor crops this result as its mask.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap

class LoadOriginalTask(private val viewModel: CropViewModel) {
    suspend operator fun invoke(): Bitmap? {
        val processor = viewModel.imageProcessor
        return processor.loadFromPath(viewModel.bitmapPath ?: "") as Bitmap?
    }
}
