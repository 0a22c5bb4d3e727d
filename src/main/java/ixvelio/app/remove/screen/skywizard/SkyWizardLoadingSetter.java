/*
 * Suspend lambda that takes a Boolean and passes it to the activity's background selection
 * controller as its loading flag. create makes a fresh instance holding that Boolean. invoke
 * builds such an instance and runs invokeSuspend on it at once. invokeSuspend never suspends and
 * returns Unit.
 */
package ixvelio.app.remove.screen.skywizard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SkyWizardLoadingSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean loading;

    public final SkyWizardActivity activity;

    public SkyWizardLoadingSetter(SkyWizardActivity skyWizardActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = skyWizardActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SkyWizardLoadingSetter skyWizardLoadingSetter = new SkyWizardLoadingSetter(this.activity, continuation);
        skyWizardLoadingSetter.loading = ((Boolean) obj).booleanValue();
        return skyWizardLoadingSetter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        SkyWizardLoadingSetter create = (SkyWizardLoadingSetter) create(Boolean.valueOf(((Boolean) obj).booleanValue()), continuation);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag read here comes from the instance made by create, not from the one first
        // constructed, whose loading field stays false.
        this.activity.backgroundSelectionController.setLoading(this.loading);
        return Unit.INSTANCE;
    }
}
