/*
 * Picks one of two stored floats from a Boolean argument for switch values other than 0 and 5.
 */
package app.editor.layout

import state.StateScope

internal class SelectFloatLambda(
    private val switchId: Int,
    private val trueValue: Float,
    private val falseValue: Float,
) : (Any) -> Any {
    override fun invoke(booleans: Any): Any {
        return when(switchId) {
            0 -> {
                a2.t_2.v(booleans)
                throw NullPointerException()
            }
            5 -> {
                booleans as StateScope
                throw NullPointerException()
            }
            else -> {
                // A non-Boolean argument throws ClassCastException. With trueValue 1f and
                // falseValue 0.5f, true returns 1f.
                if (booleans as Boolean) trueValue else falseValue
            }
        }
    }
}
