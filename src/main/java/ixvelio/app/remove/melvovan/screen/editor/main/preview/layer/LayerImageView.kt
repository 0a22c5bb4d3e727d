/*
 * Shows one editor layer's bitmap in an image view placed by translation, rotation, scale and
 * rotationX, and draws the same bitmap onto an export canvas. Every change to the bitmap or the
 * transform goes through applyTransform. It sizes the view's layout params from the parent's width
 * and the bitmap's aspect, then positions the view; if the parent is not yet measured, it posts
 * itself to run again. drawOn rebuilds the same placement as a matrix in the canvas's own pixels,
 * so the export scales with the canvas rather than the screen. Colour adjustments become one
 * ColorMatrixColorFilter, which the view and the export paint both use.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import layer.wrapper.LayerView
import kotlin.math.abs
import kotlin.math.sign

/**
 * The image of one editor layer. [setTransform] places it in the parent: the center as fractions
 * of the parent, the width as imageWidth in units of the aspect width (the parent's width), and
 * its rotation and per-axis scale (negative when flipped).
 */
open class LayerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr), LayerView {

    /**
     * Kept as well as passed to the image view, because displaySize and drawOn read the bitmap's
     * size directly.
     */
    var bitmap: Bitmap? = null
        private set

    private var info = LayerTransformInfo()
    /**
     * Skew is held apart from info, so a later setTransform keeps the last skew.
     */
    private var skew = 0f
    private var filter: ColorMatrixColorFilter? = null

    init {
        scaleType = ScaleType.FIT_XY
    }

    override val view: View
        get() = this

    override val transformInfo: LayerTransformInfo
        get() = info

    /**
     * Each new bitmap re-runs the placement, because the displayed height follows the bitmap's
     * aspect.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        bitmap = bm
        super.setImageBitmap(bm)
        applyTransform()
    }

    fun setFilter(filters: List<LayerAdjust>) {
        // An empty list removes the filter; otherwise the adjustments are composed in list order.
        filter = if (filters.isEmpty()) null else ColorMatrixColorFilter(colorMatrix(filters))
        colorFilter = filter
    }

    override fun setTransform(info: LayerTransformInfo) {
        this.info = info
        applyTransform()
    }

    override fun onScale(newScale: Float) {
        // The sign of each axis is kept, so a flipped layer stays flipped. For example, scaleX
        // -1.5 with newScale 2 becomes -2, and a positive scaleY becomes 2.
        val signX = if (info.scaleX < 0) -1f else 1f
        val signY = if (info.scaleY < 0) -1f else 1f
        setTransform(info.copy(scaleX = signX * newScale, scaleY = signY * newScale))
    }

    override fun onRotate(newRot: Float) {
        setTransform(info.copy(rotation = newRot))
    }

    override fun onSkew(skew: Float) {
        this.skew = skew
        applyTransform()
    }

    override fun onOpacity(transparency: Float) {
        // Transparency runs from 0 (opaque) to 1 (invisible).
        alpha = (1f - transparency).coerceIn(0f, 1f)
    }

    override fun onFlip(scaleX: Float) {
        // A zero argument keeps the current scaleX. Otherwise only its sign is used, so onFlip(-1)
        // turns scaleX 1.5 into -1.5 and leaves the magnitude as it was.
        val sx = if (scaleX.sign == 0f) info.scaleX else abs(info.scaleX) * scaleX.sign
        setTransform(info.copy(scaleX = sx))
    }

    /** Display width and height in pixels of a parent [parentWidth] wide. */
    private fun displaySize(parentWidth: Int): Pair<Float, Float> {
        val bm = bitmap ?: return 0f to 0f
        // Example: imageWidth 540 with aspectWidth 1080 on a 720-pixel parent gives w 360, and a
        // 400×800 bitmap then gives h 720. Without an aspect width, imageWidth is taken as pixels.
        val w = if (info.aspectWidth > 0) info.imageWidth.toFloat() * parentWidth / info.aspectWidth
        else info.imageWidth.toFloat()
        val h = if (bm.width > 0) w * bm.height / bm.width else 0f
        return w to h
    }

    private fun applyTransform() {
        val parentView = parent as? View ?: return
        val pw = parentView.width
        val ph = parentView.height
        if (pw == 0 || ph == 0) {
            // With an unmeasured parent there is nothing to place against. The work is deferred to
            // one posted retry, which runs only if the parent has a width by then.
            parentView.post { if (parentView.width != 0) applyTransform() }
            return
        }
        val (w, h) = displaySize(pw)
        val lp = layoutParams
        // Layout params are reassigned only when the size differs, since each assignment requests
        // a new layout.
        if (lp != null && (lp.width != w.toInt() || lp.height != h.toInt())) {
            lp.width = w.toInt()
            lp.height = h.toInt()
            layoutParams = lp
        }
        // For a view laid out at the parent's origin, this puts the view's center at centerX and
        // centerY as fractions of the parent.
        translationX = info.centerX * pw - w / 2f
        translationY = info.centerY * ph - h / 2f
        rotation = info.rotation
        scaleX = info.scaleX
        scaleY = info.scaleY
        rotationX = skew
    }

    override suspend fun drawOn(canvas: Canvas) {
        val bm = bitmap ?: return
        if (visibility != VISIBLE || bm.isRecycled) return
        val cw = canvas.width
        val w = if (info.aspectWidth > 0) info.imageWidth.toFloat() * cw / info.aspectWidth else info.imageWidth.toFloat()
        if (w <= 0f || bm.width == 0) return
        val scale = w / bm.width
        val matrix = Matrix()
        // The order matters because scaling and rotation act about the origin. First the bitmap is
        // centered on the origin, then it is scaled to w with the layer's flip, then rotated about
        // its center, and last its center is moved to the layer's place in canvas pixels.
        matrix.postTranslate(-bm.width / 2f, -bm.height / 2f)
        matrix.postScale(scale * info.scaleX, scale * info.scaleY)
        matrix.postRotate(info.rotation)
        matrix.postTranslate(info.centerX * cw, info.centerY * canvas.height)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // The view's alpha, set by onOpacity, carries over to the export.
        paint.alpha = (alpha * 255).toInt()
        paint.colorFilter = filter
        canvas.drawBitmap(bm, matrix, paint)
    }

    override fun snapshot(transparent: Boolean): Bitmap? {
        if (width == 0 || height == 0) return null
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        // Without transparency, the snapshot gets a white backdrop under the layer.
        if (!transparent) canvas.drawColor(android.graphics.Color.WHITE)
        draw(canvas)
        return out
    }

    companion object {
        /** Adjust values run from -100 to 100 with 0 unchanged. */
        private fun colorMatrix(filters: List<LayerAdjust>): ColorMatrix {
            val result = ColorMatrix()
            for (adjust in filters) {
                // Example: brightness 50 adds 127.5 to red, green and blue. Contrast 50 multiplies
                // them by 1.5 and adds -64, so mid-grey 128 stays 128. Saturation -100 gives 0,
                // which makes the image grey.
                val v = adjust.value / 100f
                val m = ColorMatrix()
                when (adjust.id.lowercase()) {
                    "brightness" -> {
                        val b = v * 255f
                        m.set(floatArrayOf(1f, 0f, 0f, 0f, b, 0f, 1f, 0f, 0f, b, 0f, 0f, 1f, 0f, b, 0f, 0f, 0f, 1f, 0f))
                    }
                    "contrast" -> {
                        val c = 1f + v
                        val t = (1f - c) * 128f
                        m.set(floatArrayOf(c, 0f, 0f, 0f, t, 0f, c, 0f, 0f, t, 0f, 0f, c, 0f, t, 0f, 0f, 0f, 1f, 0f))
                    }
                    "saturation" -> m.setSaturation((1f + v).coerceAtLeast(0f))
                    else -> continue
                }
                // Each known adjustment is applied after the earlier ones; an unknown id is
                // skipped and leaves the matrix unchanged.
                result.postConcat(m)
            }
            return result
        }
    }
}
