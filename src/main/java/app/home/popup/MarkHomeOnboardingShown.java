/*
 * Coroutine body that records the home onboarding as shown. It saves IS_HOME_ONBOARDING_SHOWN as
 * true in preferences, then sets the onboarding flag in the view model's uiStateFlow to false. The
 * preference is written before the state changes, and the body never suspends.
 */
package app.home.popup;

import kotlin.ResultKt;

import services.ServiceItem;

import app.util.IxveLioUtils;

import kotlin.Unit;

import appcontext.AppContextHolder;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

public final class MarkHomeOnboardingShown extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PopupViewModel viewModel;

    public MarkHomeOnboardingShown(PopupViewModel popupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = popupViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MarkHomeOnboardingShown(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MarkHomeOnboardingShown job = (MarkHomeOnboardingShown) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object current;
        OnboardingUiState state;
        ServiceItem service;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so neither the preference nor the state is touched.
        ResultKt.throwOnFailure(result);
        IxveLioUtils.putBooleanPref(AppContextHolder.getAppContext(), "IS_HOME_ONBOARDING_SHOWN", true);
        MutableStateFlow mutableStateFlow = this.viewModel.uiStateFlow;
        // The state is re-read until compareAndSet replaces exactly the value read. The new state
        // keeps the current service and position and passes false as its middle argument.
        do {
            current = mutableStateFlow.getValue();
            state = (OnboardingUiState) current;
            service = state.service;
        } while (!mutableStateFlow.compareAndSet(current, new OnboardingUiState(service, false, state.position)));
        return Unit.INSTANCE;
    }
}
