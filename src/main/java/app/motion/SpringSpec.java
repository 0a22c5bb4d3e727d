/*
 * Value-level spring description with a damping ratio, a stiffness and an optional visibility
 * threshold in the animated value's own type. vectorize converts the threshold with the
 * converter's convertToVector, leaves a null threshold as null, and builds a SpringAnimationSpec.
 */
package app.motion;

import hashing.HashUtils;

public final class SpringSpec implements AnimationSpec {
    public final float dampingRatio;
    public final float stiffness;

    public final Object visibilityThreshold;

    public SpringSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    // Fills in defaults for the parameters whose bit is set in the mask
    public SpringSpec(Object visibilityThreshold, int mask) {
        // For example, mask 7 gives damping 1.0, stiffness 1500.0 and no threshold, while mask 0
        // gives 0.0, 0.0 and the threshold passed in.
        this((mask & 1) != 0 ? 1.0f : 0.0f, (mask & 2) != 0 ? 1500.0f : 0.0f, (Object) ((mask & 4) != 0 ? null : visibilityThreshold));
    }


    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SpringSpec)) {
            return false;
        }
        SpringSpec other = (SpringSpec) obj;
        // The floats are compared with ==, so a NaN field never matches and 0.0 equals -0.0.
        return other.dampingRatio == this.dampingRatio &&
               other.stiffness == this.stiffness &&
               hk.p_2.a(other.visibilityThreshold, this.visibilityThreshold);
    }

    @Override
    public int hashCode() {
        // A null threshold contributes 0 before the damping and stiffness hashes are folded in.
        int result = (this.visibilityThreshold != null ? this.visibilityThreshold.hashCode() : 0) * 31;
        int hash = HashUtils.combine(this.dampingRatio, result, 31);
        return Float.hashCode(this.stiffness) + hash;
    }

    @Override
    public VectorizedAnimationSpec vectorize(TwoWayConverter converter) {
        AnimationVector threshold = this.visibilityThreshold == null
            ? null
            : (AnimationVector) converter.convertToVector.invoke(this.visibilityThreshold);

        return new SpringAnimationSpec(dampingRatio, stiffness, threshold);
    }
}
