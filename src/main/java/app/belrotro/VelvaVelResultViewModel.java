/*
 * Result view model built on PremiumViewModel; it keeps the shared dependencies and exposes a
 * MutableStateFlow of UiState, the state type VelvaVelResultUiUpdater renders and writes back to.
 * The initial state is built from two nulls and false.
 */
package app.belrotro;

import android.content.Context;

import auth.ApiCallChannel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.billing.BitmapUtils;
import app.lanrevan.PremiumViewModel;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class VelvaVelResultViewModel extends PremiumViewModel {
    public final VelvaVelDependencies dependencies;
    public final MutableStateFlow<UiState> state;

    public VelvaVelResultViewModel(BitmapUtils bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCall, VelvaVelDependencies dependencies) {
        super(bitmapHandler, subscriptionRepository, context, apiCall);
        this.dependencies = dependencies;
        this.state = StateFlowKt.MutableStateFlow(new UiState(null, null, false));
    }
}
