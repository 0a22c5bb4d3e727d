/*
 * Coroutine body that opens the paywall from the splash screen, stores the current time under
 * LAST_TIME_SHOW_POPUP_PREMIUM and then runs the callback. The steps run in that order without
 * suspending. The callback therefore runs only after the intent is started and the time is saved.
 */
package app.home.popup;

import kotlin.ResultKt;

import android.content.Context;

import app.util.IxveLioUtils;

import kotlin.Unit;

import appcontext.AppContextHolder;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.premium.PremiumDealType;

import paywall.PaywallIntents;

public final class ShowSplashPopupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;
    public final Context context;

    public ShowSplashPopupJob(Context context2, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.context = context2;
        this.callback = function0;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowSplashPopupJob(this.context, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowSplashPopupJob job = (ShowSplashPopupJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the paywall is opened.
        ResultKt.throwOnFailure(result);
        PremiumDealType dealType = PremiumDealType.POPUP;
        Context context2 = this.context;
        // The paywall is tagged with source "splash_screen" and deal type POPUP. If startActivity
        // throws, the time is not saved and the callback does not run.
        context2.startActivity(PaywallIntents.createIntent(context2, "splash_screen", dealType, 8));
        long currentTimeMillis = System.currentTimeMillis();
        // Milliseconds since the epoch from the device clock are stored.
        IxveLioUtils.putLongPref(currentTimeMillis, AppContextHolder.getAppContext(), "LAST_TIME_SHOW_POPUP_PREMIUM");
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
