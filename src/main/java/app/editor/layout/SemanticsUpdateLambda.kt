/*
 * Applies one stored float according to switchId. Switch 5 turns it into a horizontal IntOffset.
 * Switch 6 and any other value set it as the target of an AnimationTarget and return Unit.
 */
package app.editor.layout

import androidx.compose.ui.unit.IntOffset
import animation.AnimationTarget
import kotlin.math.roundToInt

internal class SemanticsUpdateLambda(
    private val value: Float,
    private val switchId: Int
) : (Any) -> Any {
    override fun invoke(receiver: Any): Any {
        return when(switchId) {
            0 -> {
                a2.t_2.v(receiver)
                throw NullPointerException()
            }
            5 -> {
                // x is the rounded value and y is 0; roundToInt rounds ties upward, so 2.5f gives
                // IntOffset(3, 0).
                IntOffset(value.roundToInt(), 0)
            }
            6 -> {
                (receiver as AnimationTarget).apply {
                    target = value
                    // Switch 6 sets the target without animating.
                    animated = false
                }
                Unit
            }
            else -> {
                (receiver as AnimationTarget).apply {
                    target = value
                    // Any other switch value animates toward the target.
                    animated = true
                }
                Unit
            }
        }
    }
}
