/*
 * Bundles several small callbacks into one function object whose mode picks the behaviour. Mode 0
 * passes a motion scope's value and converted velocity to a two-argument callback. Any other mode
 * goes through createEffect, which may add the item to a list on the owner and returns a
 * DisposeAction tagged 0 to 3 according to the mode.
 */
package app.motion

import kotlin.jvm.internal.Lambda
import runtime.EffectResult
import runtime.EffectScope

class ActionLambda(
    private val mode: Int,
    private val owner: Any?,
    private val item: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    fun createEffect(scope: EffectScope?): EffectResult {
        return when (mode) {
            1 -> {
                val group = owner as LoopingGroup
                val entry = item as LoopingEntry?
                group.list.add(entry)
                // Sets the group's running flag after the entry is added; the returned
                // DisposeAction keeps this same group and entry.
                group.runningState.value = true
                DisposeAction(0, group, entry)
            }

            2 -> {
                val transition = owner as TransitionGroup
                val child = item as TransitionGroup?
                transition.childTransitions.add(child)
                DisposeAction(1, transition, child)
            }

            3 -> {
                val transition = owner as TransitionGroup?
                val link = item as TransitionLink?
                DisposeAction(2, transition, link)
            }

            else -> {
                // Every mode other than 1, 2 or 3 lands here, including unlisted values, so the
                // owner must then be a non-null TransitionGroup or the cast throws.
                val transition = owner as TransitionGroup
                val box = item as MotionBox?
                transition.history.add(box)
                DisposeAction(3, transition, box)
            }
        }
    }

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = value as MotionScope
                (owner as (Any?, Any?) -> Any?).invoke(
                    scope.valueState.value,
                    (item as VectorConverter).convertFromVector(scope.velocityVector),
                )
                Unit
            }

            else -> createEffect(value as EffectScope?)
        }
    }
}
