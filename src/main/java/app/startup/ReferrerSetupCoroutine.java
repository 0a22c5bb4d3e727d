/*
 * A coroutine body that starts the application's install referrer connection with an
 * InstallReferrerListener in mode 1, so the referrer string is saved when the callback arrives. It
 * does not suspend: it returns Unit as soon as startConnection is called, and the result comes
 * later through the listener.
 */
package app.startup;

import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.IxveLioApplication;

public final class ReferrerSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final IxveLioApplication application;
    public ReferrerSetupCoroutine(IxveLioApplication application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same application and the given
        // continuation.
        return new ReferrerSetupCoroutine(application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its body directly; since the body never suspends, Unit is
        // always returned.
        ReferrerSetupCoroutine referrerSetupCoroutine = (ReferrerSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        referrerSetupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result instead of running the body.
        ResultKt.throwOnFailure(obj);
        IxveLioApplication callback = application;
        InstallReferrerClient installReferrerClient = callback.installReferrer;
        installReferrerClient.startConnection(new InstallReferrerListener(callback, 1));
        return Unit.INSTANCE;
    }
}
