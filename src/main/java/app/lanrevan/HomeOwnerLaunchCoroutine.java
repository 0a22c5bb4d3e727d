/*
 * A two-argument suspend lambda that, run inside a coroutine scope, launches a CollectMessagesTask
 * for the owning activity as a child of that scope and returns Unit without waiting for it. Each
 * call goes through create, so every run gets its own instance holding its own scope.
 */
package app.lanrevan;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class HomeOwnerLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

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
        // A failed resume result is rethrown here, before anything is launched, so no task starts
        // when the coroutine was resumed with an exception.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Launched with the default context and start mode.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectMessagesTask(owner, null));
        // Returning does not cancel the launched task; its lifetime follows the scope it was
        // launched in.
        return Unit.INSTANCE;
    }
}
