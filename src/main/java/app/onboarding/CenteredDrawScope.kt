/*
 * Draws a bitmap centred on the canvas, with the width and height parameters used in swapped order
 * as the destination size. The translation is applied and then reversed around one drawImage call,
 * so later draws in the same scope see the original transform.
 */
package app.onboarding

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize

internal class CenteredDrawScope(
    private val width: Int,
    private val height: Int,
    private val imageBitmap: ImageBitmap,
    private val srcOffset: Int,
    private val srcSize: Int,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val filterQuality: FilterQuality,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val canvasWidth = drawScope.size.width
        val canvasHeight = drawScope.size.height
        val adjustedWidth = width
        val adjustedHeight = height
        // dy centres a rectangle that is height wide, and dx centres one that is width tall; for a
        // 300x200 canvas with width 100 and height 50, dy is 125 and dx is 50.
        val dx = (-adjustedWidth + canvasHeight) / 2f
        val dy = (-adjustedHeight + canvasWidth) / 2f
        // Centre the image on the canvas while drawing, then undo the translation.
        drawScope.drawContext.transform.translate(dy, dx)
        drawScope.drawImage(
            image = imageBitmap,
            srcSize = IntSize(srcOffset, srcSize),
            dstSize = IntSize(height, width),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
        )
        drawScope.drawContext.transform.translate(-dy, -dx)
    }
}
