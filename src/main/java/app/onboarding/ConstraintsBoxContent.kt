/*
 * Sizes a bitmap to the surrounding box constraints, scales it with the given ContentScale, and
 * passes the result to ScaledImage along with a remembered offset that a pointer-input handler
 * updates. The offset's x is recomputed from imageWidth() on each recomposition, while its y and
 * the pointer handler are set at first composition. The second bitmap, alpha, colour filter and
 * filter quality pass through unchanged.
 */
package app.onboarding

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize

@Composable
internal fun BoxWithConstraintsScope.ConstraintsBoxContent(
    imageBitmap: ImageBitmap,
    contentScale: ContentScale,
    imageWidth: () -> Float,
    onLoaded: (Float) -> Unit,
    secondImageBitmap: ImageBitmap,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: FilterQuality,
) {
    val intrinsicSize = Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat())
    val hasBoundedBoth = constraints.hasBoundedWidth && constraints.hasBoundedHeight
    val hasFixedBoth = constraints.hasFixedWidth && constraints.hasFixedHeight

    val boxWidth: Int
    val boxHeight: Int
    // Bounded or fixed constraints use the maximum size; otherwise the box grows to fit the
    // bitmap, e.g. an unbounded height with minHeight 0 and a 400x300 bitmap gives a box height of
    // 300.
    if (hasBoundedBoth || hasFixedBoth) {
        boxWidth = constraints.maxWidth
        boxHeight = constraints.maxHeight
    } else {
        boxWidth = maxOf(constraints.minWidth, imageBitmap.width)
        boxHeight = maxOf(constraints.minHeight, imageBitmap.height)
    }

    val size = IntSize(boxWidth, boxHeight)
    val scale = contentScale.computeScaleFactor(intrinsicSize, Size(size.width.toFloat(), size.height.toFloat()))
    val scaledSize = intrinsicSize * scale

    val density = LocalDensity.current
    val width = with(density) {
        // The scaled size is clamped so the dp size never exceeds the box, even when the scale
        // enlarges the image.
        scaledSize.width.coerceAtMost(size.width.toFloat()).toDp()
    }
    val height = with(density) {
        scaledSize.height.coerceAtMost(size.height.toFloat()).toDp()
    }

    // remember has no keys, so a later change of box size or bitmap does not reset the initial y.
    val aspectSize = remember {
        mutableStateOf(
            Offset(
                scaleToRange(100f, imageWidth(), size.width.toFloat()),
                scaledSize.height.coerceAtMost(size.height.toFloat()) / 2f,
            )
        )
    }
    // The x position follows imageWidth() on every recomposition; y keeps its remembered value.
    aspectSize.value = aspectSize.value.copy(x = scaleToRange(100f, imageWidth(), size.width.toFloat()))
    val invalidateTick = remember { mutableStateOf(false) }

    ScaledImage(
        Modifier.clipToBounds().pointerInput(Unit) {
            ProgressStateCollector(aspectSize, invalidateTick, onLoaded, size.width.toFloat())
        },
        imageBitmap,
        secondImageBitmap,
        aspectSize.value,
        scaledSize.width,
        scaledSize.height,
        width,
        height,
        alpha,
        colorFilter,
        filterQuality,
    )
}
