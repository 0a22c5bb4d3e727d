/*
 * A two-argument suspend lambda that, given a coroutine scope, launches a StateCollector for the
 * owning activity as a child of that scope and completes at once with Unit. It does not wait for
 * the collector, so collection runs on apart from this body.
 */
package app.lanrevan;

import coroutinelaunch.CoroutineBuilders;
import coroutinescore.CoroutineScope;
import kotlincore.Unit;
import kotlincoroutines.Continuation;
import kotlinfunctions.BiCallback;
import kotlinintrinsics.CoroutineSingletons;
import kotlinjvm.SuspendLambda;
import kotlinresult.ResultChecks;

public final class HomeLaunchCoroutine extends SuspendLambda implements BiCallback {

    public Object scope;
    public final BaseToolActivity owner;

    public HomeLaunchCoroutine(BaseToolActivity baseToolActivity, Continuation continuation) {
        super(2, continuation);
        this.owner = baseToolActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HomeLaunchCoroutine homeLaunchCoroutine = new HomeLaunchCoroutine(owner, continuation);
        homeLaunchCoroutine.scope = obj;
        return homeLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // invoke builds a fresh instance bound to the scope and completion before running it;
        // passing anything but a CoroutineScope fails at the cast.
        return ((HomeLaunchCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        CoroutineBuilders.launch(coroutineScope, null, 0, new StateCollector(owner, null), 3);
        return Unit.INSTANCE;
    }
}
