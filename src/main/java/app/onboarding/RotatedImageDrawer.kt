/*
 * Draws a bitmap centred on the canvas at canvasSize by position pixels, then clears the part of
 * it that lies left of containerSize.x in canvas coordinates. The translation is undone at the
 * end, so later draws in the same scope see the original transform.
 */
package app.onboarding

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.IntSize

internal class RotatedImageDrawer(
    private val canvasSize: Int,
    private val containerSize: Offset,
    private val position: Int,
    private val imageBitmap: ImageBitmap,
    private val srcOffset: Int,
    private val dstWidth: Int,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val filterQuality: FilterQuality,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val canvasWidth = drawScope.size.width
        val canvasHeight = drawScope.size.height
        val offsetX = containerSize.x
        // cx adds back the half-width that the translation removes, so the cleared edge lands on
        // the clamped offset in canvas space. For a 300-wide canvas with canvasSize 400 and x 120,
        // the shift is -50, cx is 170, and the image is cleared up to canvas x 120.
        val cx = (canvasSize - canvasWidth) / 2f + offsetX.coerceIn(0f, canvasWidth).toInt()
        val cy = (-position + canvasHeight) / 2f
        val adjustedWidth = (-canvasSize + canvasWidth) / 2f
        val adjustedHeight = cy
        drawScope.drawContext.transform.translate(adjustedWidth, adjustedHeight)
        // The image is drawn before the clearing rectangle because BlendMode.Clear wipes whatever
        // pixels are already under it, including earlier content in the same layer.
        drawScope.drawImage(
            image = imageBitmap,
            srcSize = IntSize(srcOffset, dstWidth),
            dstSize = IntSize(canvasSize, position),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
        )
        // Erase the part of the image left of the offset.
        drawScope.drawRect(
            color = Color.Transparent,
            topLeft = Offset.Zero,
            size = Size(cx.toInt().toFloat(), position.toFloat()),
            alpha = 1f,
            style = Fill,
            colorFilter = null,
            blendMode = BlendMode.Clear,
        )
        drawScope.drawContext.transform.translate(-adjustedWidth, -adjustedHeight)
    }
}
