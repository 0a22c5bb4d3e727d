/*
 * View model for the save screen that holds a SaveUiState in a state flow and starts a delayed
 * state toggle coroutine when created.
 */
package app.passport;

import android.content.Context;

import app.billing.BitmapUtils;

import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import ixvelio.app.remove.repository.SubscriptionRepository;

import app.util.IxveLioUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SaveViewModel extends PremiumViewModel {
    /**
     * isProUser comes from IxveLioUtils.blockUntilDone(), called when this field is initialised:
     * after the super constructor and before the launch below. extension starts as JPEG, and every
     * other field starts empty or false.
     */
    public final MutableStateFlow uiState3 = StateFlowKt.MutableStateFlow(new SaveUiState(IxveLioUtils.blockUntilDone(), null, null, null, null, null, false, null, null, "JPEG", null));

    public SaveViewModel(BitmapUtils bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiConsumer) {
        super(bitmapHandler, subscriptionRepository, context, apiConsumer);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DelayedStateToggleKt.delayedStateToggle(this, continuation));
    }
}
