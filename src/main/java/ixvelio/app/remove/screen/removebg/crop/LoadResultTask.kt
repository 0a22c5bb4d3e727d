/*
 * Loads a bitmap from the view model's maskPath. CropProcessor uses it as the image bounding the
 * crop.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap

class LoadResultTask(private val viewModel: CropViewModel) {
    suspend operator fun invoke(): Bitmap? {
        val processor = viewModel.imageProcessor
        return processor.loadFromPath(viewModel.maskPath ?: "") as Bitmap?
    }
}
