/*
 * Persists onboarding progress: it sets IS_ONBOARDING_SHOWN to true and stores the chosen service
 * under SELECTED_SERVICE, both through IxveLioUtils against the context from AppContextHolder.
 * WalkthroughViewModel launches it from its constructor, and the service is read from that view
 * model's savedStateHandle, so the handle must be assigned before the launch.
 */
package app.onboarding;

import app.util.IxveLioUtils;

import appcontext.AppContextHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveOnboardingStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalkthroughViewModel $viewModel;

    public SaveOnboardingStateCoroutine(WalkthroughViewModel walkthroughViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = walkthroughViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveOnboardingStateCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveOnboardingStateCoroutine saveOnboardingStateCoroutine = (SaveOnboardingStateCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveOnboardingStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        IxveLioUtils.putBooleanPref(AppContextHolder.get(), "IS_ONBOARDING_SHOWN", true);
        String str = (String) this.$viewModel.savedStateHandle.get("service");
        // A missing service key falls back to remove_object, the same default WalkthroughViewModel
        // applies when the key is absent.
        String str2 = str == null ? "remove_object" : str;
        IxveLioUtils.putStringPref(AppContextHolder.get(), "SELECTED_SERVICE", str2);
        return Unit.INSTANCE;
    }
}
