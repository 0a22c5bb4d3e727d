/*
 * Contract for a scalar animation, queried by play time in nanoseconds, start value, target and
 * initial velocity. vectorize ignores the converter and wraps the spec in a
 * FloatVectorizedAnimationSpec.
 */
package app.motion;

public interface FloatAnimationSpec extends AnimationSpecBase {
    @Override
    default VectorizedAnimationSpec vectorize(TwoWayConverter converter) {
        return new FloatVectorizedAnimationSpec(this);
    }

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    /**
     * Velocity at the end, found by feeding getDurationNanos back in as the play time.
     */
    default float getVelocity(float initialValue, float targetValue, float initialVelocity) {
        return getVelocityFromNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

}
