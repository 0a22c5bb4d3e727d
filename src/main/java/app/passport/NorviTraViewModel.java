/*
 * View model for the passport screen that holds its PassportUiState in a state flow and, on
 * creation, starts loading the save-option plan in its view model scope.
 */
package app.passport;

import android.content.Context;

import app.billing.BitmapUtils;

import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NorviTraViewModel extends PremiumViewModel {

    /**
     * Starts with PRO selected and with no billing plan or template until the load fills them in.
     */
    public final MutableStateFlow uiState2 = StateFlowKt.MutableStateFlow(new PassportUiState(PlanTier.PRO, null, null));

    public NorviTraViewModel(BitmapUtils bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiConsumer) {
        super(bitmapHandler, subscriptionRepository, context, apiConsumer);
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        // uiState2 is already initialised here because field initializers run before this
        // constructor body.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadSaveOptionPlanKt.loadSaveOptionPlan(subscriptionRepository, this, continuation));
    }
}
