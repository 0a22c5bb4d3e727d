/*
 * Coroutine body that starts a RestyleStateCollector for a RestyleActivity inside the scope it is
 * invoked with. create records that scope on a new instance, and invoke builds and runs that
 * instance. invokeSuspend then launches the collector as a child and returns without waiting for
 * it.
 */
package app.restyle2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import ixvelio.app.remove.screen.restyle.RestyleActivity;

public final class RestyleActivityLaunchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final RestyleActivity activity;

    public RestyleActivityLaunchContinuation(RestyleActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completionState) {
        RestyleActivityLaunchContinuation continuation = new RestyleActivityLaunchContinuation(activity, completionState);
        continuation.scope = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((RestyleActivityLaunchContinuation) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final CoroutineScope scope = (CoroutineScope) this.scope;
        // As a child of this scope, the collector is cancelled along with it.
        // CoroutineStart.DEFAULT schedules it on the scope's dispatcher instead of running it in
        // place, and the empty context adds nothing to the scope's own context.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestyleStateCollector(this.activity, null));
        return Unit.INSTANCE;
    }
}
