/*
 * Composable that passes all of its arguments unchanged, and in the same order, to
 * LabeledProgressBar, with no layout or state of its own.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap

@Composable
internal fun ContentWrapper(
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
    LabeledProgressBar(modifier, imageBitmap, secondImageBitmap, offset, width, height, alpha, colorFilter, filterQuality)
}
