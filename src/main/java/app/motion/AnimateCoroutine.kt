/*
 * Runs one targeted animation on an AnimatedValue. It first seeds the holder's velocity, target
 * and running flag. It then animates a separate end state frame by frame through a kind-0
 * DispatchLambda, and returns that state with an end reason. The holder's animation is ended both
 * on normal completion and on cancellation.
 */
package app.motion

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class AnimateCoroutine(
    private val holder: AnimatedValue,
    private val initialValue: Any?,
    private val animationSpec: TargetedMotion,
    private val startTime: Long,
    private val onFrame: ((AnimatedValue) -> Unit)?,
) {

    suspend operator fun invoke(): MotionResult {
        try {
            holder.state.velocityVector = holder.converter.convertToVector(initialValue) as Symbol
            holder.targetValueState.value = animationSpec.targetValue
            holder.runningState.value = true
            val current = holder.state
            val endState = MotionState(
                current.converter,
                current.valueState.value,
                copyVector(current.velocityVector),
                current.lastFrameTimeNanos,
                Long.MIN_VALUE,
                current.isRunning,
            )
            // This flag is shared with the frame callback, which sets it when a frame had to be
            // clamped.
            val clampingNeeded = Ref.BooleanRef()
            animate(endState, animationSpec, startTime, DispatchLambda(holder, endState, onFrame, clampingNeeded, 0))
            // 1 when a frame was clamped to the bounds, 2 otherwise.
            val endReason = if (!clampingNeeded.element) 2 else 1
            AnimatedValue.endAnimation(holder)
            return MotionResult(endState, endReason)
        } catch (e: CancellationException) {
            // Cleanup also runs on cancellation, and the exception is rethrown so callers still
            // see it.
            AnimatedValue.endAnimation(holder)
            throw e
        }
    }
}
