/*
 * Extends GPUImageView so that the shown image is replaced cleanly and the view's current filter
 * can be applied to any bitmap off-screen.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import timber.log.Timber

class SnapGPUImageView(context: Context, attrs: AttributeSet) : GPUImageView(context, attrs) {

    /**
     * A null filter is replaced with a default GPUImageFilter so the base view always has a filter to render.
     */
    override fun setFilter(filter: GPUImageFilter?) {
        super.setFilter(filter ?: GPUImageFilter())
    }

    /**
     * Drops the image held by the view's GPUImage before the base class takes the new bitmap.
     */
    override fun setImage(bitmap: Bitmap?) {
        gpuImage.deleteImage()
        super.setImage(bitmap)
    }

    /**
     * Renders image through a separate GPUImage using this view's filter and returns the result,
     * without touching the view's own image. Any exception is logged and gives null.
     */
    fun applyFilter(image: Bitmap?): Bitmap? {
        try {
            val imageFilter = GPUImage(context)
            val renderer = imageFilter.renderer
            imageFilter.setImage(image)
            val currentFilter = filter
            imageFilter.setFilter(currentFilter)
            imageFilter.bitmapWithFilterApplied
            val filteredImage = imageFilter.bitmapWithFilterApplied
            imageFilter.deleteImage()
            filter = filter
            return filteredImage
        } catch (e: Exception) {
            Timber.Forest.e(e)
            return null
        }
    }
}
