/*
 * Draws a fixed region of an ImageBitmap, scaled to fill the draw area. The constructor checks the
 * region, and the Painter hooks store alpha and a color filter for onDraw to use. Equality and
 * hashing compare image, region and filter quality, but not alpha or color filter.
 */
package graphics.painter

import app.geometry.Size
import app.graphics.ColorFilter
import app.graphics.FilterQuality
import app.graphics.ImageBitmap
import app.graphics.drawscope.DrawScope
import app.unit.IntOffset
import app.unit.IntSize
import app.unit.toSize

import kotlin.math.roundToInt

class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset,
    private val srcSize: IntSize
) : Painter() {
    /**
     * Size of the source region of [image] in pixels.
     */
    private val intrinsicSize: IntSize = run {
        // Rejects negative offsets and sizes, and sizes larger than the image. An invalid region
        // throws IllegalArgumentException at construction.
        require(srcOffset.x >= 0 && srcOffset.y >= 0 && srcSize.width >= 0 && srcSize.height >= 0 &&
            srcSize.width <= image.width && srcSize.height <= image.height
        )
        srcSize
    }

    private var alpha: Float = 1.0f
    /**
     * Unlike alpha and the color filter, this setting can be set from outside the class and takes
     * part in equality.
     */
    var filterQuality: FilterQuality = FilterQuality.Low
    private var colorFilter: ColorFilter? = null

    override fun applyAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun applyColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
    }

    override fun getIntrinsicSize(): Size = intrinsicSize.toSize()

    /**
     * The destination size is rounded from the draw scope. For example, 99.6 by 50.4 draws as 100
     * by 50.
     */
    override fun DrawScope.onDraw() {
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(
                width = this@onDraw.size.width.roundToInt(),
                height = this@onDraw.size.height.roundToInt()
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal painters hash alike.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image" +
            ", srcOffset=${srcOffset}, srcSize=$srcSize" +
            ", filterQuality=$filterQuality)"
    }
}
