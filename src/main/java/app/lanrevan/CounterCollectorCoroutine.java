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
 * Coroutine body that launches AwaitAndFinish for id in the given scope and returns at once.
 */
public final class CounterCollectorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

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
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The job is not kept, so it can be cancelled only through its scope.
        BuildersKt.launch$default(coroutineScope, null, null, new AwaitAndFinish(id, owner, null), 3, null);
        return Unit.INSTANCE;
    }
}
