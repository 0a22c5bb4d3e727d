/*
 * Computes a horizontal offset as a percentage of the screen width, reading sliderState on each
 * call; the y component is always 0.
 */
package app.onboarding

import android.content.res.Configuration
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

internal class ScreenWidthOffsetLambda(
    private val mode: Int,
    private val configuration: Configuration,
    private val sliderState: MutableFloatState,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val fraction = sliderState.floatValue / 100f
        val screenWidthPx = density.run { configuration.screenWidthDp.dp.toPx() }
        val offset = when (mode) {
            // With 360dp at density 2 and slider 50 this is 360px; any other mode subtracts 16dp,
            // giving 328px, and toInt truncates toward zero.
            0 -> (screenWidthPx * fraction).toInt()
            else -> (screenWidthPx * fraction - density.run { 16.dp.toPx() }).toInt()
        }
        return IntOffset(offset, 0)
    }
}
