/*
 * Coroutine body that turns the activity's loading dialog on or off according to the flag it was
 * built with.
 */
package ixvelio.app.remove.screen.anime.effects;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.lanrevan.BaseToolActivity;

public final class EffectSelectionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final EffectSelectionActivity activity;

    public EffectSelectionAction(boolean enabled, EffectSelectionActivity activity, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.activity = activity;
    }

    /**
     * Builds a fresh instance with the same flag and activity; the scope argument is ignored
     * because the body needs no input.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EffectSelectionAction(this.enabled, this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once on a new instance and returns Unit; the body never suspends, so
        // COROUTINE_SUSPENDED is never returned.
        EffectSelectionAction action = (EffectSelectionAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean enabled = this.enabled;
        BaseToolActivity activity = this.activity;
        // True shows a loading dialog without a title and false dismisses it; the activity is used
        // as a BaseToolActivity for both calls.
        if (enabled) {
            BaseToolActivity.showLoadingWithoutTitle(activity);
        } else {
            activity.dismissLoadingDialog();
        }
        return Unit.INSTANCE;
    }
}
