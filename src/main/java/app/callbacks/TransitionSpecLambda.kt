/*
 * Two shared stateless lambdas selected by kind. Kind 0 checks that both arguments are
 * IntSizeValue and returns the same spring spec for any pair. Kind 1 tests whether both
 * EnterExitState arguments are PostExit.
 */
package app.callbacks

import app.motion.IntSizeValue
import app.motion.MotionSpecs

class TransitionSpecLambda(
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(a: Any?, b: Any?): Any? {
        return when (kind) {
            0 -> {
                val x = (a as IntSizeValue).value
                val x0 = (b as IntSizeValue).value
                MotionSpecs.springSpec(400f, IntSizeValue(kotlin.jvm.internal.l_2.d(1, 1)), 1)
            }

            else -> {
                // True only when both states are PostExit
                !(a as EnterExitState !== b as EnterExitState || b != EnterExitState.PostExit)
            }
        }
    }

    companion object {
        @JvmField
        val sizeSpring = TransitionSpecLambda(0)

        @JvmField
        val bothPostExit = TransitionSpecLambda(1)
    }
}
