package app.lanrevan;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Coroutine body that starts the state collector in the given scope and returns without waiting
 * for it.
 */
public final class HomeLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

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
        return ((HomeLaunchCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The launch is fire-and-forget; the collector lives as long as the scope does.
        BuildersKt.launch$default(coroutineScope, null, null, new StateCollector(owner, null), 3, null);
        return Unit.INSTANCE;
    }
}
