/*
 * Vector spring spec that builds one scalar spring from the damping ratio and stiffness and lets a
 * FloatVectorizedAnimationSpec apply it. Every duration, target, value and velocity query is
 * passed to that spec unchanged.
 */
package app.motion;

public final class SpringAnimationSpec implements VectorizedFiniteAnimationSpec {

    public final FloatVectorizedAnimationSpec animationSpec;

    public SpringAnimationSpec(float dampingRatio, float stiffness, AnimationVector visibilityThreshold) {

        androidx.appcompat.app.t_2 springSpec;
        // t_2 receives a visibility threshold only when one is given. A null threshold selects the
        // two-argument constructor.
        if (visibilityThreshold != null) {
            springSpec = new androidx.appcompat.app.t_2(dampingRatio, stiffness, visibilityThreshold);
        } else {
            springSpec = new androidx.appcompat.app.t_2(dampingRatio, stiffness);
        }

        this.animationSpec = new FloatVectorizedAnimationSpec(springSpec);
    }

    @Override
    public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue,
                                 AnimationVector initialVelocity) {
        return this.animationSpec.getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public boolean isInfinite() {
        this.animationSpec.getClass();
        // Always reported as finite, so callers can take getDurationNanos as the end time.
        return false;
    }

    @Override
    public AnimationVector getTargetValue(AnimationVector initialValue, AnimationVector targetValue,
                                          AnimationVector initialVelocity) {
        return this.animationSpec.getTargetValue(initialValue, targetValue, initialVelocity);
    }

    /**
     * Play time is in nanoseconds, the same unit that getDurationNanos returns.
     */
    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.animationSpec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.animationSpec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }
}
