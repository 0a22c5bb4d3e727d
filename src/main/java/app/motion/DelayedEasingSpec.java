/*
 * Tween for a single float: after waiting delayMillis, it moves from the initial value to the
 * target over durationMillis, shaping progress with an Easing. Velocity is estimated by
 * differencing two values one millisecond apart.
 */
package app.motion;

public final class DelayedEasingSpec implements FloatAnimationSpec {

    public final int durationMillis;
    public final int delayMillis;
    public final Easing easing;

    public DelayedEasingSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }

    @Override
    public float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {

        // Play time is cut to whole milliseconds, shifted back by the delay, and passed to c_2.R
        // with the range 0 to durationMillis.
        long coerceIn = com.bumptech.glide.c_2.R(((playTimeNanos / 1_000_000L) - this.delayMillis),
            0L, this.durationMillis);

        // A zero duration counts as already finished, which avoids dividing by zero.
        float animationProgress = (this.durationMillis == 0) ? 1.0f
            : ((float) coerceIn / (float) this.durationMillis);
        float clampedProgress = com.bumptech.glide.c_2.O(animationProgress, 0.0f, 1.0f);
        float easedProgress = this.easing.transform(clampedProgress);

        TwoWayConverter vectorConverter = VectorConverters.scalarConverter;
        // Linear blend by eased progress. With progress 0.25, initial 0 and target 100, the result
        // is 0.25*100 + 0.75*0 = 25.
        float interpolatedValue = (easedProgress * targetValue)
            + ((1 - easedProgress) * initialValue);

        return interpolatedValue;
    }

    @Override
    public float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {

        long coerceIn = com.bumptech.glide.c_2.R(
            ((playTimeNanos / 1_000_000L) - this.delayMillis),
            0L,
            this.durationMillis
        );

        if (coerceIn < 0L) {
            return 0.0f;
        }
        if (coerceIn == 0L) {
            return initialVelocity;
        }

        // The two samples are one millisecond apart in play time, so their difference times 1000
        // is the change per second.
        long prevPlayTimeNanos = (coerceIn + this.delayMillis - 1L) * 1_000_000L;
        float prevValue = getValueFromNanos(prevPlayTimeNanos, initialValue, targetValue, initialVelocity);
        float currentValue = getValueFromNanos((coerceIn + this.delayMillis) * 1_000_000L, initialValue, targetValue, initialVelocity);
        return (currentValue - prevValue) * 1000.0f;
    }

    @Override
    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        // The total includes the delay. For example, a 100 ms delay and a 300 ms duration give
        // 400,000,000 ns.
        return (this.delayMillis + this.durationMillis) * 1_000_000L;
    }
}
