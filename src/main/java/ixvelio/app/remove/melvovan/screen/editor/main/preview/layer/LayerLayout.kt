/*
 * Hosts the editor's layers as child views and renders chosen subsets of them offscreen into new
 * bitmaps. Each render method allocates an ARGB_8888 bitmap, wraps it in a Canvas, then walks the
 * children from allLayers in child order, filtering by view type and layer flags before drawing.
 * Most sizes come from the AspectRatio passed in, but renderOverlayLayers uses this layout's own
 * width and height, so it must run after layout.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.RootViewBinding
import androidx.core.view.children
import layer.wrapper.LayerView
import layer.wrapper.LayerWrapperView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.AspectRatio

class LayerLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: RootViewBinding

    init {
        // Inflating with this as the parent attaches the layout's views here, which
        // RootViewBinding.bind needs on the next line.
        LayoutInflater.from(context).inflate(R.layout.editor_layer_layout_view, this)
        binding = RootViewBinding.bind(this)
    }

    /**
     * The !! throws if the inflated layout has no view with this id.
     */
    fun getBackgroundView(): LayerBackgroundView = findViewById<LayerBackgroundView>(R.id.preview_background)!!

    suspend fun renderLayerById(id: Int, aspectRatio: AspectRatio): Bitmap {
        val bitmap = Bitmap.createBitmap(aspectRatio.width, aspectRatio.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Only the first wrapper whose id matches is drawn; if none matches, the bitmap stays
        // fully transparent.
        allLayers().filterIsInstance<LayerWrapperView>().firstOrNull { it.id == id }?.drawLayers(canvas)
        return bitmap
    }

    suspend fun renderBackgroundLayers(aspectRatio: AspectRatio): Bitmap {
        val bitmap = Bitmap.createBitmap(aspectRatio.width, aspectRatio.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Draws only LayerView children flagged as background or blur background.
        allLayers().filterIsInstance<LayerView>().filter { layer ->
            layer.isBackground || layer.isBlurBackground
        }.forEach {
            it.draw(canvas)
        }
        return bitmap
    }

    suspend fun renderOverlayLayers(): Bitmap {
        // Bitmap.createBitmap throws when width or height is zero, as it is before this view has
        // been laid out.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        allLayers().filter { layer ->
            layer != getBackgroundView()
        }.filterIsInstance<LayerWrapperView>().forEach {
            it.drawLayers(canvas)
        }
        return bitmap
    }

    /**
     * The export (SaveImageCoroutine): every shown layer, the background first, drawn by its
     * transform onto a canvas of the aspect ratio's size.
     */
    suspend fun renderBitmap(aspectRatio: AspectRatio): Bitmap {
        val bitmap = Bitmap.createBitmap(aspectRatio.width, aspectRatio.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Hidden layers are skipped, and each layer draws itself through drawOn rather than draw.
        allLayers().filterIsInstance<LayerView>().filter { it.view.visibility == VISIBLE }.forEach { it.drawOn(canvas) }
        return bitmap
    }

    // Child views of this layout as a sequence
    private fun allLayers() = children
}
