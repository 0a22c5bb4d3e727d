/*
 * Suspending block that snapTo runs inside the ExclusiveRunner. create copies the block for a new
 * continuation, and invoke builds that copy and runs its body at once. The body resets the
 * animation, then writes the bounded target into both the internal and the public value state.
 */
package app.motion;

public final class AnimateToValueContinuation extends nk.i_2 implements uk.k_2 {
    public final AnimatableState $this_snapTo;
    public final Object $targetValue;

    public AnimateToValueContinuation(AnimatableState animatableState, Object obj, lk.f_2 continuation) {
        super(1, continuation);
        this.$this_snapTo = animatableState;
        this.$targetValue = obj;
    }

    @Override
    public lk.f_2 create(lk.f_2 continuation) {
        return new AnimateToValueContinuation(this.$this_snapTo, this.$targetValue, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        return ((AnimateToValueContinuation) create((lk.f_2) obj)).invokeSuspend(hk.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        mk.a_2 coroutineSingletons = mk.a_2.COROUTINE_SUSPENDED;
        aa.f_2.l(result);
        // Resetting first means isRunning is already false when the new value becomes visible.
        AnimatableState.resetAnimation(this.$this_snapTo);
        Object value = this.$this_snapTo.coerceToBounds(this.$targetValue);
        this.$this_snapTo.internalState.valueState.setValue(value);
        this.$this_snapTo.valueState.setValue(value);
        return hk.a0_2.a;
    }
}
