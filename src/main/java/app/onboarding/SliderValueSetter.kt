/*
 * Callback for animate that copies each frame's value into the float state.
 */
package app.onboarding

import androidx.compose.runtime.MutableFloatState

class SliderValueSetter(private val target: MutableFloatState, private val kind: Int) : (Float, Float) -> Unit {
    override fun invoke(v: Float, t: Float) {
        target.floatValue = v
    }
}
