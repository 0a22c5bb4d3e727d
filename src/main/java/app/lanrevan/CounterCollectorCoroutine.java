/*
 * A two-argument suspend lambda that, when run in a coroutine scope, starts an AwaitAndFinish
 * child coroutine for the given id and view model and returns at once. It does not wait for that
 * child, so the child's work goes on after this body has returned Unit.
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

public final class CounterCollectorCoroutine extends SuspendLambda implements BiCallback {

    public Object scope;
    public final long id;
    public final PremiumViewModel owner;

    public CounterCollectorCoroutine(long id, PremiumViewModel premiumViewModel, Continuation continuation) {
        super(2, continuation);
        this.id = id;
        this.owner = premiumViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CounterCollectorCoroutine counterCollectorCoroutine = new CounterCollectorCoroutine(id, owner, continuation);
        // The scope passed to create is kept so invokeSuspend can launch into it; invoke casts its
        // first argument to CoroutineScope, so any other type fails there.
        counterCollectorCoroutine.scope = obj;
        return counterCollectorCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((CounterCollectorCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        CoroutineBuilders.launch(coroutineScope, null, 0, new AwaitAndFinish(id, owner, null), 3);
        return Unit.INSTANCE;
    }
}
