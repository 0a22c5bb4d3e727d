/*
 * Computes, for each component of a vector, where a spline fling comes to rest and how fast it
 * moves at a given time. Output vectors are created lazily on first use and reused afterwards.
 * Each call overwrites and returns the same instance, so a caller must copy a result before the
 * next call. Both methods require the spec to be a SplineDecaySpec.
 */
package app.motion

import decay.DecayConstants
import decay.SplineCurve
import decay.SplineDecaySpec
import kotlin.math.exp

class DecayVectors(
    private val spec: FloatDecaySpec,
) {
    private lateinit var valueVector: Symbol
    private lateinit var velocityVector: Symbol
    private lateinit var targetVector: Symbol

    fun computeTarget(initialValue: Symbol, initialVelocity: Symbol): Symbol {
        if (!::targetVector.isInitialized) {
            targetVector = initialValue.newInstance()
        }
        repeat(targetVector.size) { i ->
            val start = initialValue[i]
            val velocity = initialVelocity[i]
            val calculator = (spec as SplineDecaySpec).calculator
            val deceleration = calculator.decelerationOf(velocity)
            val rate = DecayConstants.DECELERATION_RATE
            val distanceScale = calculator.friction * calculator.density
            // Distance covered until the fling comes to rest.
            val distance = (exp(rate / (rate - 1.0) * deceleration) * distanceScale).toFloat()
            targetVector.store(Math.signum(velocity) * distance + start, i)
        }
        return targetVector
    }

    fun computeVelocity(timeNanos: Long, initialValue: Symbol, initialVelocity: Symbol): Symbol {
        if (!::velocityVector.isInitialized) {
            velocityVector = initialValue.newInstance()
        }
        repeat(velocityVector.size) { i ->
            initialValue[i]
            val velocity = initialVelocity[i]
            val decaySpec = spec as SplineDecaySpec
            val playTimeMillis = timeNanos / 1_000_000L
            val fling = decaySpec.calculator.flingOf(velocity)
            val duration = fling.durationMillis
            // Samples the curve at the fraction of the fling already played; 150 ms into a 300 ms
            // fling gives 0.5, and a non-positive duration samples the curve's end.
            val point = SplineCurve.at(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            velocityVector.store(
                Math.signum(fling.velocity) * point.velocityCoefficient * fling.distance / duration * 1000.0f,
                i,
            )
        }
        return velocityVector
    }
}
