package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.lifecycle.i1_2
import ek.o_2
import ek.p_2
import ek.t_2
import fk.s_2
import ht.c_2

class SnapGPUImageView(context: Context, attrs: AttributeSet) : t_2(context, attrs) {

    /**
     * A null filter is replaced with a default s_2 so the base view always has a filter to render.
     */
    override fun setFilter(filter: s_2?) {
        super.setFilter(filter ?: s_2())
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
            val imageFilter = o_2(context)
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
            c_2.a.f(e)
            return null
        }
    }
}
