/*
 * Supplies animation specs and target values for fade and scale enter/exit transitions, reading
 * the fade or scale part of enterTransition and exitTransition. Invoke maps kind 0 to the fade
 * spec, kind 1 to the fade alpha, kind 2 to the scale spec, and kind 3 or higher to the scale
 * factor.
 */
package app.callbacks

import app.motion.AnimationSpec
import app.motion.Transition2Scope

class EnterExitSpecLambda(
    val enterTransition: EnterSpec,
    val exitTransition: ExitSpec,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Only the PreEnter→Visible and Visible→PostExit segments use a configured spec; any other
     * segment, or a transition without that part, falls back to a_2.b. Kind 0 reads fade and every
     * other kind reads scale.
     */
    fun specFor(segment: Transition2Scope): AnimationSpec {
        return when (kind) {
            0 -> {
                if (segment.isTransitioning(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    enterTransition.data.fade?.animationSpec
                        ?: androidx.compose.animation.a_2.b
                } else if (segment.isTransitioning(EnterExitState.Visible, EnterExitState.PostExit)) {
                    exitTransition.data.fade?.animationSpec
                        ?: androidx.compose.animation.a_2.b
                } else {
                    androidx.compose.animation.a_2.b
                }
            }

            else -> {
                if (segment.isTransitioning(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    enterTransition.data.scale?.animationSpec
                        ?: androidx.compose.animation.a_2.b
                } else if (segment.isTransitioning(EnterExitState.Visible, EnterExitState.PostExit)) {
                    exitTransition.data.scale?.animationSpec
                        ?: androidx.compose.animation.a_2.b
                } else {
                    androidx.compose.animation.a_2.b
                }
            }
        }
    }

    /**
     * Visible always gives 1f. PreEnter and PostExit use the enter or exit value, or 1f when that
     * part is absent. With an enter fade alpha of 0, the fade runs from 0f to 1f.
     */
    fun alphaFor(targetState: EnterExitState): Float {
        return when (kind) {
            1 -> {
                when (targetState) {
                    EnterExitState.PreEnter -> {
                        enterTransition.data.fade?.alpha ?: 1f
                    }

                    EnterExitState.Visible -> 1f

                    EnterExitState.PostExit -> {
                        exitTransition.data.fade?.alpha ?: 1f
                    }
                }
            }

            else -> {
                when (targetState) {
                    EnterExitState.PreEnter -> {
                        enterTransition.data.scale?.scale ?: 1f
                    }

                    EnterExitState.Visible -> 1f

                    EnterExitState.PostExit -> {
                        exitTransition.data.scale?.scale ?: 1f
                    }
                }
            }
        }
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> specFor(arg as Transition2Scope)
            1 -> alphaFor(arg as EnterExitState)
            2 -> specFor(arg as Transition2Scope)
            else -> alphaFor(arg as EnterExitState)
        }
    }
}
