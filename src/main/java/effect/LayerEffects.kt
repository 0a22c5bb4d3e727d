package effect

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.support.OutlineMask
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * The outline of this layer bitmap: its shape grown by the outline size on every side and filled
 * with the outline color, on a bitmap padded by that size (so it is wider than the layer).
 * [cachedMask], a mask of a size not above the outline's, is grown further instead of starting
 * again; each newly computed mask goes to [onMask]. Null for no bitmap or no outline.
 */
fun Bitmap?.applyOutlineMask(
    onMask: (OutlineMask) -> Unit,
    outline: LayerOutline,
    cachedMask: OutlineMask?,
): Bitmap? {
    val source = this ?: return null
    if (outline.id == LayerOutline.None.id) return null
    val size = outline.outlineSize
    if (size <= 0) return null

    val mask: Bitmap = if (cachedMask != null && cachedMask.size == size) {
        cachedMask.bitmap
    } else {
        // Start from the cached smaller mask when there is one (it is already padded by its size).
        val start = cachedMask?.takeIf { it.size < size }
        val base = start?.bitmap ?: source
        val grow = size - (start?.size ?: 0)
        val grown = dilate(base, grow)
        onMask(OutlineMask(size, grown))
        grown
    }

    val output = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.colorFilter = PorterDuffColorFilter(outline.color, PorterDuff.Mode.SRC_IN)
    if (outline.blur > 0) {
        paint.maskFilter = BlurMaskFilter(outline.blur.toFloat(), BlurMaskFilter.Blur.NORMAL)
    }
    Canvas(output).drawBitmap(mask, 0f, 0f, paint)
    return output
}

/**
 * The drop shadow of this layer bitmap: its shape in the shadow color at the shadow's intensity,
 * blurred by its blur, on a bitmap padded by twice the blur on every side. Null for no bitmap or
 * no shadow; the caller places it by the shadow's distance.
 */
fun Bitmap?.applyShadow(shadow: LayerShadow): Bitmap? {
    val source = this ?: return null
    if (shadow.id == LayerShadow.None.id || shadow.intensity <= 0) return null
    val pad = max(0, shadow.blur * 2)
    val output = Bitmap.createBitmap(source.width + pad * 2, source.height + pad * 2, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.colorFilter = PorterDuffColorFilter(shadow.color, PorterDuff.Mode.SRC_IN)
    paint.alpha = (shadow.intensity.coerceIn(0, 100) * 255) / 100
    if (shadow.blur > 0) {
        paint.maskFilter = BlurMaskFilter(shadow.blur.toFloat(), BlurMaskFilter.Blur.NORMAL)
    }
    Canvas(output).drawBitmap(source, pad.toFloat(), pad.toFloat(), paint)
    return output
}

/** The shape of [bitmap] grown by [by] pixels on every side, on a bitmap padded by [by]. */
private fun dilate(bitmap: Bitmap, by: Int): Bitmap {
    val out = Bitmap.createBitmap(bitmap.width + by * 2, bitmap.height + by * 2, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.colorFilter = PorterDuffColorFilter(0xFF000000.toInt(), PorterDuff.Mode.SRC_IN)
    // The shape is stamped around circles of every radius up to [by], which fills the grown shape.
    val steps = max(8, by * 2)
    for (r in 1..by) {
        for (i in 0 until steps) {
            val angle = 2.0 * Math.PI * i / steps
            canvas.drawBitmap(bitmap, by + (r * cos(angle)).toFloat(), by + (r * sin(angle)).toFloat(), paint)
        }
    }
    canvas.drawBitmap(bitmap, by.toFloat(), by.toFloat(), paint)
    return out
}
