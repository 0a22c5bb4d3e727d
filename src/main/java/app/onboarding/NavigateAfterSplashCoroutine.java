/*
 * Runs once after the splash screen to pick the next screen. Nothing happens unless shouldNavigate
 * is true; otherwise IxveLioUtils.blockUntilDone() chooses between opening home and starting the
 * premium plan screen, and onComplete is called afterwards. create copies the captured values into
 * a fresh instance, which invoke then runs once.
 */
package app.onboarding;

import android.content.Context;

import app.premium.PremiumDealType;

import paywall.PaywallIntents;

import app.util.IxveLioUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigateAfterSplashCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $shouldNavigate;
    public final Context $context;
    public final Function0 $onComplete;

    public NavigateAfterSplashCoroutine(boolean z2, Context context, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$shouldNavigate = z2;
        this.$context = context;
        this.$onComplete = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateAfterSplashCoroutine(this.$shouldNavigate, this.$context, this.$onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke binds a new instance to the given continuation and runs the body straight
        // through; the body never suspends, so Unit is returned directly.
        NavigateAfterSplashCoroutine navigateAfterSplashCoroutine = (NavigateAfterSplashCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        navigateAfterSplashCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // With navigation off, onComplete is skipped too, so the caller gets no completion
        // callback in that case.
        if (!this.$shouldNavigate) {
            return Unit.INSTANCE;
        }
        if (IxveLioUtils.blockUntilDone()) {
            PaywallIntents.openHome(this.$context, false, null, null, 14);
        } else {
            Context context = this.$context;
            // The premium plan screen is opened with the splash_screen source and the FORCE_PRO
            // deal type.
            context.startActivity(PaywallIntents.premiumPlanIntent(context, "splash_screen", PremiumDealType.FORCE_PRO, true));
        }
        // onComplete runs only after the home or premium screen has been started, in both
        // branches.
        this.$onComplete.invoke();
        return Unit.INSTANCE;
    }
}
