/*
 * Downloads an image, fits it to the background's size with the given filter, passes it to
 * ImageProcessor.blur, and draws it beneath the background onto a new ARGB_8888 bitmap. The result
 * matches the background's width and height. A failed download (null) returns null without
 * logging. Any exception is logged through Timber and also returns null.
 */
package app.billing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.transform.SnapTransformInfo
import timber.log.Timber

suspend fun composeBitmap(
    processor: ImageProcessor,
    url: String,
    background: Bitmap,
    filter: SnapTransformInfo,
    blurRadius: Float
): Bitmap? {
    var result: Bitmap? = null
    try {
        val downloadedBitmap = processor.bitmapUtils.downloadImage(url)
        // A null download skips composition, so result stays null.
        if (downloadedBitmap != null) {
            try {
                val width = background.width
                val height = background.height
                val filteredBitmap = processor.bitmapUtils.fitBitmap(downloadedBitmap, width, height, filter)
                ImageProcessor.blur(processor, filteredBitmap, blurRadius)
                
                val outputBitmap = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(outputBitmap)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                
                // The fitted image is drawn first and the background second, so the background
                // sits on top and the image shows only where the background is transparent.
                canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
                canvas.drawBitmap(background, 0f, 0f, paint)
                
                // The pixels are already copied into outputBitmap, so recycling here is only valid
                // after both draws; drawing a recycled bitmap throws.
                filteredBitmap.recycle()
                result = outputBitmap
            } catch (e: Exception) {
                Timber.e(e)
                result = null
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
        result = null
    }
    return result
}
