package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.lifecycle.i1_2
import jp.co.cyberagent.android.gpuimage.GPUImage
import ek.p_2
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import timber.log.Timber

class SnapGPUImageView(context: Context, attrs: AttributeSet) : GPUImageView(context, attrs) {

    /**
     * A null filter is replaced with a default s_2 so the base view always has a filter to render.
     */
    override fun setFilter(filter: GPUImageFilter?) {
        super.setFilter(filter ?: GPUImageFilter())
    }

    override fun setImage(bitmap: Bitmap?) {
        gpuImage.a()
        super.setImage(bitmap)
    }

    /**
     * Renders the image through the current filter off-screen and returns the result; any
     * exception is reported and yields null instead of propagating.
     */
    fun applyFilter(image: Bitmap?): Bitmap? {
        try {
            val imageFilter = GPUImage(context)
            val renderer = imageFilter.b
            imageFilter.g = image
            renderer.d(i1_2(renderer, image, false, 3))
            imageFilter.c()
            val currentFilter = filter
            imageFilter.f = currentFilter
            renderer.d(p_2(0, renderer, currentFilter))
            imageFilter.c()
            imageFilter.b(imageFilter.g)
            val filteredImage = imageFilter.b(imageFilter.g)
            imageFilter.a()
            filter = filter
            return filteredImage
        } catch (e: Exception) {
            Timber.Forest.f(e)
            return null
        }
    }
}
