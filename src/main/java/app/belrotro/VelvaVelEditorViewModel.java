/*
 * Editor view model built on PremiumViewModel; it keeps the shared dependencies and publishes the
 * editor's VelvaVelUiState through a MutableStateFlow that starts from an idle state.
 */
package app.belrotro;

import android.content.Context;

import auth.ApiCallChannel;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.billing.BitmapUtils;
import app.lanrevan.PremiumViewModel;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class VelvaVelEditorViewModel extends PremiumViewModel {
    public final VelvaVelDependencies dependencies;
    public final MutableStateFlow<VelvaVelUiState> state;

    public VelvaVelEditorViewModel(BitmapUtils bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCall, VelvaVelDependencies dependencies) {
        super(bitmapHandler, subscriptionRepository, context, apiCall);
        this.dependencies = dependencies;
        // Starts idle: no bitmap, null detected objects, an empty suggestion list and every flag
        // false.
        this.state = StateFlowKt.MutableStateFlow(new VelvaVelUiState(null, null, EmptyList.INSTANCE, false, false, false, false));
    }
}
