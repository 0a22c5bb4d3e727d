/*
 * Value-level description of a repeating animation. vectorize converts the duration spec to vector
 * form and wraps it in a RepeatableSpec, passing repeatCount as its repeatMode. Equality and
 * hashing cover the spec, repeatCount and the start offset.
 */
package app.motion;

public final class RepeatableWrapperSpec implements AnimationSpecBase {

    public final DurationBasedSpec spec;
    public final int repeatCount;
    public final long startOffsetNanos;

    public RepeatableWrapperSpec(DurationBasedSpec spec, int mode, long j) {
        this.spec = spec;
        this.repeatCount = mode;
        this.startOffsetNanos = j;
    }

    @Override
    public VectorizedAnimationSpec vectorize(TwoWayConverter converter) {
        return new RepeatableSpec(this.spec.vectorize(converter),
            this.repeatCount, this.startOffsetNanos);
    }


    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RepeatableWrapperSpec)) {
            return false;
        }
        RepeatableWrapperSpec other = (RepeatableWrapperSpec) obj;
        return hk.p_2.a(other.spec, this.spec)
            && other.repeatCount == this.repeatCount
            && other.startOffsetNanos == this.startOffsetNanos;
    }

    @Override
    public final int hashCode() {
        int size = this.spec.hashCode();

        // The spec's hash times 31 is folded with repeatCount by HashCombiner, and the offset's
        // Long hash is then added.
        int result = HashCombiner.combine(this.repeatCount, size * 31, 31);

        return Long.hashCode(this.startOffsetNanos) + result;
    }
}
