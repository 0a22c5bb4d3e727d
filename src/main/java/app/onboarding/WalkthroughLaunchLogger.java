/*
 * Logs ONBOARD_WALKTHROUGH_LAUNCH to Firebase Analytics with a step parameter taken from the
 * pager's current page. The page is read when the body runs, not when the coroutine is created, so
 * a page change in between is what gets logged.
 */
package app.onboarding;

import android.os.Bundle;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;


import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.pager.PagerState;

public final class WalkthroughLaunchLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState $walkthroughState;

    public WalkthroughLaunchLogger(PagerState pagerStateHolder, Continuation continuation) {
        super(2, continuation);
        this.$walkthroughState = pagerStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the captured PagerState into a new instance bound to the given
        // continuation; invoke then runs the body once and returns Unit.
        return new WalkthroughLaunchLogger(this.$walkthroughState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WalkthroughLaunchLogger walkthroughLaunchLogger = (WalkthroughLaunchLogger) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        walkthroughLaunchLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The step value is built from the prefix step_ and the pager's zero-based current page
        // index.
        Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("step", a2.t_2.g("step_", this.$walkthroughState.getCurrentPage()))});
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ONBOARD_WALKTHROUGH_LAUNCH", bundle);
        return Unit.INSTANCE;
    }
}
