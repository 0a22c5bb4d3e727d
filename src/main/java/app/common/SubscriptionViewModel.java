package app.common;

import android.content.Context;

import app.billing.BitmapUtils;

import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Adds error, loading-flag and loading-message state to the premium base view model.
 */
public final class SubscriptionViewModel extends PremiumViewModel {
    /**
     * Starts as null, meaning no error.
     */
    public final MutableStateFlow errorState = StateFlowKt.MutableStateFlow(null);
    public final StateFlow isLoading;
    public final MutableStateFlow isLoadingState;
    public final StateFlow loadingMessage;
    public final MutableStateFlow loadingMessageState;

    public SubscriptionViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel api) {
        super(bitmapUtils, subscriptionRepository, context, api);
        // Each mutable flow is kept for internal writes and wrapped in a shared flow for
        // observers. Both fields refer to the same underlying state.
        MutableStateFlow messageFlow = StateFlowKt.MutableStateFlow(null);
        this.loadingMessageState = messageFlow;
        this.loadingMessage = FlowKt.asStateFlow(messageFlow);
        // Loading starts as false, so no spinner shows before work begins.
        MutableStateFlow loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isLoadingState = loadingFlow;
        this.isLoading = FlowKt.asStateFlow(loadingFlow);
    }
}
