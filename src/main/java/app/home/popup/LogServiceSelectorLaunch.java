/*
 * Coroutine body that logs a "POPUP_SERVICE_SELECTOR_LAUNCH" event with an empty parameter bundle
 * to Firebase Analytics. It never suspends, so one invoke completes it.
 */
package app.home.popup;

import kotlin.ResultKt;

import android.os.Bundle;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import homescreen.HomeNavigator;

public final class LogServiceSelectorLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeNavigator host;

    public LogServiceSelectorLaunch(HomeNavigator homeNavigator, Continuation continuation) {
        super(2, continuation);
        this.host = homeNavigator;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create builds a fresh instance around the same host; the value argument is unused.
        return new LogServiceSelectorLaunch(this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The new instance's body runs immediately, and Unit is returned because nothing suspends.
        LogServiceSelectorLaunch job = (LogServiceSelectorLaunch) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before logging.
        ResultKt.throwOnFailure(result);
        // host is only dereferenced, so a null host throws NullPointerException and no event is
        // logged.
        this.host.getClass();
        Bundle bundle = new Bundle();
        com.google.firebase.analytics.AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE).logEvent("POPUP_SERVICE_SELECTOR_LAUNCH", bundle);
        return Unit.INSTANCE;
    }
}
