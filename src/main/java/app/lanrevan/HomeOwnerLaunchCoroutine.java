package app.lanrevan;

import coroutinelaunch.CoroutineBuilders;
import coroutinescore.CoroutineScope;
import kotlincore.Unit;
import kotlincoroutines.Continuation;
import kotlinfunctions.BiCallback;
import kotlinintrinsics.CoroutineSingletons;
import kotlinjvm.SuspendLambda;
import kotlinresult.ResultChecks;

/**
 * Coroutine body that starts the message collector in the given scope and returns without waiting
 * for it.
 */
public final class HomeOwnerLaunchCoroutine extends SuspendLambda implements BiCallback {

    public Object scope;
    public final BaseToolActivity owner;

    public HomeOwnerLaunchCoroutine(BaseToolActivity baseToolActivity, Continuation continuation) {
        super(2, continuation);
        this.owner = baseToolActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HomeOwnerLaunchCoroutine homeOwnerLaunchCoroutine = new HomeOwnerLaunchCoroutine(owner, continuation);
        homeOwnerLaunchCoroutine.scope = obj;
        return homeOwnerLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((HomeOwnerLaunchCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The trailing 3 is the default-arguments mask, so the default context and start mode are
        // used.
        CoroutineBuilders.launch(coroutineScope, null, 0, new CollectMessagesTask(owner, null), 3);
        return Unit.INSTANCE;
    }
}
