/*
 * Duration-based vector spec that runs a DelayedEasingSpec on every component through a
 * FloatVectorizedAnimationSpec. It reports its delay and duration separately, and RepeatableSpec
 * adds the two to size one iteration.
 */
package app.motion;

public final class TweenFloatSpec implements VectorizedDurationSpec {
    public final int durationMillis;
    public final int delayMillis;
    public final FloatVectorizedAnimationSpec vectorizedSpec;

    public TweenFloatSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        // The same delay and duration go into the scalar spec, so the getters and the timing of
        // the values agree.
        this.vectorizedSpec = new FloatVectorizedAnimationSpec(new DelayedEasingSpec(durationMillis, delayMillis, easing));
    }

    @Override
    public int getDurationMillis() {
        return this.durationMillis;
    }

    @Override
    public int getDelayMillis() {
        return this.delayMillis;
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.vectorizedSpec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.vectorizedSpec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }
}
