/*
 * Handles the survey's advance step: when shouldProceed is true it resets goNext in the shared
 * SurveyViewModel uiState and passes the selected service to onNext. The selected service is read
 * from the Compose State delegate captured at launch, not from uiState, and defaults to
 * remove_object when null. With shouldProceed false the body returns at once and onNext is not
 * called.
 */
package app.onboarding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.State;

public final class SurveyCompleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $shouldProceed;
    public final SurveyViewModel $viewModel;
    public final Function1 $onNext;
    public final State $selectedServiceState$delegate;

    public SurveyCompleteCoroutine(boolean z2, SurveyViewModel surveyViewModel, Function1 function1, State composeState, Continuation continuation) {
        super(2, continuation);
        this.$shouldProceed = z2;
        this.$viewModel = surveyViewModel;
        this.$onNext = function1;
        this.$selectedServiceState$delegate = composeState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SurveyCompleteCoroutine(this.$shouldProceed, this.$viewModel, this.$onNext, this.$selectedServiceState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SurveyCompleteCoroutine surveyCompleteCoroutine = (SurveyCompleteCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        surveyCompleteCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.$shouldProceed) {
            return Unit.INSTANCE;
        }
        SurveyViewModel surveyViewModel = this.$viewModel;
        MutableStateFlow mutableStateFlow;
        Object value;
        // Clear the goNext flag, keeping the selected service
        do {
            mutableStateFlow = surveyViewModel.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, SurveyUiState.copy((SurveyUiState) value, null, false, 1)));
        String str = ((SurveyUiState) this.$selectedServiceState$delegate.getValue()).selectedService;
        if (str == null) {
            str = "remove_object";
        }
        // onNext always receives a non-null service id here.
        this.$onNext.invoke(str);
        return Unit.INSTANCE;
    }
}
