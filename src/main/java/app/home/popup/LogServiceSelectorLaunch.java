package app.home.popup;

import aa.ResultKt;

import android.os.Bundle;

import hk.Unit;

import lk.Continuation;

import ln.CoroutineScope;

import mk.CoroutineSingletons;

import nk.SuspendLambda;

import uk.Function2;

/**
 * Coroutine body that logs the launch of the service selector popup.
 */
public final class LogServiceSelectorLaunch extends SuspendLambda implements Function2 {
    public final HomeNavigator host;

    public LogServiceSelectorLaunch(HomeNavigator homeNavigator, Continuation continuation) {
        super(2, continuation);
        this.host = homeNavigator;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LogServiceSelectorLaunch(this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LogServiceSelectorLaunch job = (LogServiceSelectorLaunch) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Forces a null check on host, so a null host throws here before the event is logged.
        this.host.getClass();
        Bundle bundle = new Bundle();
        // The event is logged with an empty Bundle; no parameters are attached.
        ce.a_2.a().a.zzy("POPUP_SERVICE_SELECTOR_LAUNCH", bundle);
        return Unit.INSTANCE;
    }
}
