package app.onboarding

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

/**
 * The walkthrough's before/after picture, which ConstraintsBoxContent measures and ContentWrapper
 * recomposes: written from those callers and the two draw blocks beside them. The first image is
 * drawn whole (CenteredDrawScope); the second over it in a layer of its own, cleared left of the
 * slider's x (RotatedImageDrawer), so the slider splits the two.
 */
@Composable
internal fun LabeledProgressBar(
    modifier: Modifier,
    imageBitmap: ImageBitmap,
    secondImageBitmap: ImageBitmap,
    offset: Offset,
    width: Int,
    height: Int,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: FilterQuality,
) {
    Box(modifier) {
        // CenteredDrawScope takes the height first (it swaps them back for the drawn size).
        Canvas(Modifier.fillMaxSize(), CenteredDrawScope(height, width, imageBitmap, imageBitmap.width, imageBitmap.height, alpha, colorFilter, filterQuality))
        Canvas(
            Modifier.fillMaxSize().graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
            RotatedImageDrawer(width, offset, height, secondImageBitmap, secondImageBitmap.width, secondImageBitmap.height, alpha, colorFilter, filterQuality),
        )
    }
}

/** ConstraintsBoxContent's picture at its scaled size (width x height in dp). */
@Composable
internal fun ScaledImage(
    modifier: Modifier,
    imageBitmap: ImageBitmap,
    secondImageBitmap: ImageBitmap,
    offset: Offset,
    scaledWidth: Float,
    scaledHeight: Float,
    width: Dp,
    height: Dp,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: FilterQuality,
) {
    ContentWrapper(modifier.size(width, height), imageBitmap, secondImageBitmap, offset, scaledWidth.toInt(), scaledHeight.toInt(), alpha, colorFilter, filterQuality)
}

/** value out of max, as the same share of range: the slider's percentage as a pixel x. */
internal fun scaleToRange(max: Float, value: Float, range: Float): Float = value / max * range
