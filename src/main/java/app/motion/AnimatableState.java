/*
 * Holds one animatable value of any type, which a TwoWayConverter turns into AnimationVector form
 * and back. Animated runs and snaps both go through the same ExclusiveRunner. runAnimation hands
 * it an AnimateCoroutine built from the current value, the target and the velocity. snapTo hands
 * it an AnimateToValueContinuation, which resets the state and writes the bounded target. The
 * value lives in the internal AnimationState, and snapTo also copies it into valueState. Bounds
 * used when snapping start at defaults matched to the vector's dimension.
 */
package app.motion;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import p0.q3_2;

public final class AnimatableState {

    public final ParcelableSnapshotMutableState isRunning;

    public final AnimationState internalState;

    public final ExclusiveRunner mutatorMutex;

    public final Object referenceValue;
    public final TwoWayConverter typeConverter;

    public final ParcelableSnapshotMutableState valueState;
    public Object pendingValue;
    public Object pendingTarget;

    public final AnimationVector defaultLowerBound;
    public final AnimationVector defaultUpperBound;
    public AnimationVector lowerBound;
    public AnimationVector upperBound;

    public AnimatableState(Object initialValue, TwoWayConverter typeConverter, Object referenceValue) {
        this.typeConverter = typeConverter;
        this.referenceValue = referenceValue;

        this.internalState = new AnimationState(this.typeConverter, initialValue,
            null,60);

        Boolean valueOf = false;

        q3_2 policy = q3_2.a;

        this.isRunning = ln.e0_2.s(valueOf, policy);
        this.valueState = ln.e0_2.s(initialValue, policy);
        this.mutatorMutex = new ExclusiveRunner();

        AnimationVector velocityVector = this.internalState.velocityVector;
        // The defaults follow the runtime class of the internal velocity vector: 1D, 2D or 3D
        // vectors get their matching bounds, and any other vector gets the 4D ones.
        this.defaultLowerBound = (velocityVector instanceof AnimationVector1D)
            ? VectorBounds.lower1D
            : (velocityVector instanceof AnimationVector2D)
            ? VectorBounds.lower2D
            : (velocityVector instanceof AnimationVector3D)
            ? VectorBounds.lower3D
            : VectorBounds.lower4D;
        this.defaultUpperBound = (velocityVector instanceof AnimationVector1D)
            ? VectorBounds.upper1D
            : (velocityVector instanceof AnimationVector2D)
            ? VectorBounds.upper2D
            : (velocityVector instanceof AnimationVector3D)
            ? VectorBounds.upper3D
            : VectorBounds.upper4D;
        this.lowerBound = this.defaultLowerBound;
        this.upperBound = this.defaultUpperBound;
    }

    /**
     * Mask bit 4 replaces referenceValue with null. For example, mask 4 or 6 gives null, while
     * mask 0 or 2 keeps the value.
     */
    public AnimatableState(Object initialValue, TwoWayConverter typeConverter, Object referenceValue, int mask) {
        this(initialValue, typeConverter, (mask & 4) != 0 ? null : referenceValue);
    }


    /**
     * Clears the velocity and sets lastFrameTimeNanos to Long.MIN_VALUE, so no earlier frame time
     * is kept. It then marks the state as not running and leaves the value unchanged.
     */
    public static final void resetAnimation(AnimatableState animatableState) {
        AnimationState animationState = animatableState.internalState;
        animationState.velocityVector.reset();
        animationState.lastFrameTimeNanos = Long.MIN_VALUE;
        animatableState.isRunning.setValue(Boolean.FALSE);
    }

    /**
     * The velocity vector is converted to the value type and back again. The request therefore
     * gets a converter-built vector, while AnimateCoroutine also receives the value-typed velocity
     * and the last frame time. The start value comes from getValue.
     */
    public static Object runAnimation(AnimatableState $this, Object targetValue, AnimationSpecBase animationSpecBase, lk.f_2 continuation) {

        Object invoke = $this.typeConverter.convertFromVector.invoke($this.internalState.velocityVector);

        TwoWayConverter twoWayConverter = $this.typeConverter;

        AnimationRequest animationRequest = (AnimationRequest) (new AnimationRequest(animationSpecBase,
            twoWayConverter, $this.getValue(), targetValue, (AnimationVector) twoWayConverter.convertToVector.invoke(invoke)));

        return ExclusiveRunner.runExclusive($this.mutatorMutex,
            new AnimateCoroutine($this, invoke, animationRequest,
                $this.internalState.lastFrameTimeNanos, null,
                null), continuation);
    }

    public final Object snapTo(Object targetValue, lk.f_2 continuation) {
        Object runExclusive = ExclusiveRunner.runExclusive(this.mutatorMutex,
            new AnimateToValueContinuation(this, targetValue, null), continuation);
        // A suspended run returns the runner's marker, so the caller suspends too. A run that
        // finished at once returns hk.a0_2.a instead of the runner's result.
        if (runExclusive == mk.a_2.COROUTINE_SUSPENDED) {
            return runExclusive;
        }
        return hk.a0_2.a;
    }

    public final Object coerceToBounds(Object value) {

        if (hk.p_2.a(this.lowerBound, this.defaultLowerBound) && 
            hk.p_2.a(this.upperBound, this.defaultUpperBound)) {
            return value;
        }

        TwoWayConverter converter = this.typeConverter;
        AnimationVector animationVector = (AnimationVector) converter.convertToVector.invoke(value);

        // Each component outside its lower or upper bound is replaced with c_2.O of the component
        // and both bounds, and z records that something changed. If nothing changed, the original
        // value object is returned rather than a reconverted copy.
        int size = animationVector.getSize();
        boolean z = false;
        for (int i = 0; i < size; i++) {
            if (animationVector.get(i) < this.lowerBound.get(i) || animationVector.get(i) > this.upperBound.get(i)) {
                animationVector.set(com.bumptech.glide.c_2.O(animationVector.get(i), this.lowerBound.get(i), this.upperBound.get(i)), i);
                z = true;
            }
        }

        return !z ? value : converter.convertFromVector.invoke(animationVector);
    }

    public final Object getValue() {
        return this.internalState.valueState.getValue();
    }

}
