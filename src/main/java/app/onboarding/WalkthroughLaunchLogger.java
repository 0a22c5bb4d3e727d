package app.onboarding;

import android.os.Bundle;

import analytics.AnalyticsHolder;

import bundle.BundleUtils;

import collection.CollectionUtils;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pager.PagerStateHolder;

public final class WalkthroughLaunchLogger extends SuspendLambda implements Function2 {
    public final PagerStateHolder $walkthroughState;

    public WalkthroughLaunchLogger(PagerStateHolder pagerStateHolder, Continuation continuation) {
        super(2, continuation);
        this.$walkthroughState = pagerStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        Bundle bundle = CollectionUtils.bundleOf(new Pair[]{new Pair("step", BundleUtils.concat("step_", this.$walkthroughState.scrollPosition.currentPage.getIntValue()))});
        AnalyticsHolder.get().client.zzy("ONBOARD_WALKTHROUGH_LAUNCH", bundle);
        return Unit.INSTANCE;
    }
}
