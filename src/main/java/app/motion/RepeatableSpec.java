/*
 * Repeats a duration-based vector spec without end, so it reports itself as infinite with a
 * duration of Long.MAX_VALUE. Each query maps the overall play time into a single iteration,
 * played forward or mirrored, and asks the wrapped spec for the value or velocity at that point.
 */
package app.motion;

public final class RepeatableSpec implements VectorizedAnimationSpec {
    public final VectorizedDurationSpec animation;

    public final long iterationDurationNanos;
    public final long startOffsetNanos;

    public final int repeatMode;

    public RepeatableSpec(VectorizedDurationSpec animation, int repeatMode, long startOffsetMillis) {
        this.animation = animation;
        this.repeatMode = repeatMode;
        // One iteration is delay plus duration. The sum must be nonzero, because any positive time
        // is divided by it.
        this.iterationDurationNanos = (animation.getDelayMillis() + animation.getDurationMillis()) * 1_000_000L;
        this.startOffsetNanos = startOffsetMillis * 1_000_000L;
    }

    @Override
    public boolean isInfinite() {
        return true;
    }

    @Override
    public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return Long.MAX_VALUE;
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long localTimeNanos = getLocalTimeNanos(playTimeNanos);
        AnimationVector repeatedVelocity = getRepeatedVelocity(playTimeNanos, initialValue, initialVelocity, targetValue);
        return this.animation.getValueFromNanos(localTimeNanos, initialValue, targetValue, repeatedVelocity);
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long localTimeNanos = getLocalTimeNanos(playTimeNanos);
        AnimationVector repeatedVelocity = getRepeatedVelocity(playTimeNanos, initialValue, initialVelocity, targetValue);
        return this.animation.getVelocityFromNanos(localTimeNanos, initialValue, targetValue, repeatedVelocity);
    }

    public final long getLocalTimeNanos(long playTimeNanos) {
        long j = playTimeNanos + this.startOffsetNanos;
        // Times at or before the start offset map to the start of the first iteration.
        if (j <= 0) {
            return 0L;
        }
        long j2 = j / this.iterationDurationNanos;
        // Iteration index j2 picks the direction: repeatMode 1 or an even index plays forward, and
        // other cases play backward. With 400 ms iterations and no offset, 500 ms gives j2 = 1,
        // which maps to 100 ms forward or to 800 - 500 = 300 ms backward.
        return (this.repeatMode == 1 || j2 % 2 == 0L)
            ? j - (this.iterationDurationNanos * j2)
            : ((j2 + 1) * this.iterationDurationNanos) - j;
    }

    public final AnimationVector getRepeatedVelocity(long playTimeNanos, AnimationVector initialValue, AnimationVector initialVelocity, AnimationVector targetValue) {
        // After the first iteration, the initial velocity is replaced by the wrapped spec's
        // velocity at iterationDurationNanos minus the offset.
        return (playTimeNanos + this.startOffsetNanos > this.iterationDurationNanos)
            ? this.animation.getVelocityFromNanos(this.iterationDurationNanos - this.startOffsetNanos, initialValue, targetValue, initialVelocity)
            : initialVelocity;
    }
}
