package app.motion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Body of snapTo: stops any running motion, then writes the bounded target into both value
 * holders.
 */
public final class AnimateToValueContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final AnimatableState $this_snapTo;
    public final Object $targetValue;

    public AnimateToValueContinuation(AnimatableState animatableState, Object obj, Continuation continuation) {
        super(1, continuation);
        this.$this_snapTo = animatableState;
        this.$targetValue = obj;
    }

    @Override
    public Continuation create(Continuation continuation) {
        return new AnimateToValueContinuation(this.$this_snapTo, this.$targetValue, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        return ((AnimateToValueContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The reset runs before the jump, so the running flag and frame time are cleared first.
        AnimatableState.resetAnimation(this.$this_snapTo);
        Object value = this.$this_snapTo.coerceToBounds(this.$targetValue);
        // Both holders get the same value so the internal and public state stay in step.
        this.$this_snapTo.internalState.valueState.setValue(value);
        this.$this_snapTo.valueState.setValue(value);
        return Unit.INSTANCE;
    }
}
