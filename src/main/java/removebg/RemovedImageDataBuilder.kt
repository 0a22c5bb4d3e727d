/*
 * Turns a source image and a mask into a RemovedImageData. build loads both bitmaps through
 * owner.bitmapUtils and takes the given crop bounds, or derives them from the source's non-zero
 * pixels. It then has owner write the mask, the masked original and the cropped image on the IO
 * dispatcher, one after another. A result is produced only when all three writes return a URI.
 */
package removebg

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import com.android.billingclient.api.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

class RemovedImageDataBuilder(
    private val owner: EditorUiState,
    private val imageUri: Uri,
    private val cropBounds: List<Int>?,
    private val maskPathUri: Uri,
    private val fileName: String
) {
    suspend fun build(): RemovedImageData? {
        // image path se image load kro
        val initialPath = imageUri.getPath() ?: ""
        val srcBitmap = owner.bitmapUtils.loadBitmap(initialPath)
        
        // agar crop coords nahi hai toh khud calculate kro
        val bounds = cropBounds ?: try {
            calculateCropBounds(srcBitmap)
        } catch (e: Exception) {
            listOf(0, 0, srcBitmap.width, srcBitmap.height)
        }
        
        // mask ka path nikaal kr uski image load kro
        val maskPath = maskPathUri.getPath() ?: ""
        val maskBitmap = owner.bitmapUtils.loadBitmap(maskPath)
        
        // teeno images ek ek karke IO thread pe save kro
        val savedMaskUri: Uri? = withContext(Dispatchers.IO) {
            owner.saveMaskImage(maskBitmap, srcBitmap)
        }
        
        val composedUri: Uri? = withContext(Dispatchers.IO) {
            owner.saveImageWithMask(maskBitmap, srcBitmap, bounds)
        }
        
        val savedResultUri: Uri? = withContext(Dispatchers.IO) {
            owner.saveCroppedImage(srcBitmap, bounds)
        }
        
        // This rectangle has the mask's size. It is also used as the remove size when b_2.s0
        // yields null for the bounds.
        val defaultRect = android.graphics.Rect(0, 0, maskBitmap.width, maskBitmap.height)
        val cropRect = b_2.s0(bounds) ?: defaultRect
        
        // A null URI from any of the three writes makes build return null.
        return if (savedMaskUri != null && composedUri != null && savedResultUri != null) {
            RemovedImageData(
                mKey = maskPathUri,
                mOriginalImageUrl = imageUri,
                mMaskUrl = savedMaskUri,
                mOriginalWithMask = composedUri,
                mOriginalWithRemove = savedResultUri,
                mName = fileName,
                mOriginalImageMaskSize = defaultRect,
                mOriginalImageRemoveSize = cropRect
            )
        } else {
            null
        }
    }
    
    /**
     * Any non-zero ARGB value counts as filled, so only pixels equal to 0 are empty. Each scan
     * starts from the limits found before it: top searches only from left, right only down to left
     * from top, and bottom only down to top. Example: a 10x8 bitmap filled only at (3,2) and (6,5)
     * gives left 3, top 2, right 7 and bottom 6, returned as [3, 2, 4, 4].
     */
    private fun calculateCropBounds(bitmap: Bitmap): List<Int> {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        
        // These start as the full image, so a bitmap with no filled pixel yields [0, 0, width,
        // height].
        var left = 0
        var top = 0
        var right = width
        var bottom = height
        
        fun isPixelFilled(x: Int, y: Int) = pixels[y * width + x] != 0
        
        leftScan@ for (x in (0 until width)) {
            for (y in (0 until height)) {
                if (isPixelFilled(x, y)) {
                    left = x
                    break@leftScan
                }
            }
        }
        
        topScan@ for (y in (0 until height)) {
            for (x in (left until width)) {
                if (isPixelFilled(x, y)) {
                    top = y
                    break@topScan
                }
            }
        }
        
        rightScan@ for (x in (width - 1 downTo left)) {
            for (y in (top until height)) {
                if (isPixelFilled(x, y)) {
                    right = x + 1
                    break@rightScan
                }
            }
            // right changes only on a hit, and a hit leaves the scan at the first filled column
            // from the right.
            if (right < width) break
        }
        
        bottomScan@ for (y in (height - 1 downTo top)) {
            for (x in (left until width)) {
                if (isPixelFilled(x, y)) {
                    bottom = y + 1
                    break@bottomScan
                }
            }
            if (bottom < height) break
        }
        
        // Right and bottom are exclusive edges, so subtracting gives the width and height
        // directly.
        return listOf(left, top, right - left, bottom - top)
    }
}
