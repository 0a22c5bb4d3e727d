/*
 * Extends PremiumViewModel with a UI state flow and starts loading as soon as it is created.
 * uiState begins as an empty list, and the constructor launches a LoadResultContinuation, given
 * this view model, in the view model's coroutine scope. The scope is cancelled when the view model
 * is cleared, which stops that work.
 */
package melvovan.insertlayer;

import android.content.Context;

import app.lanrevan.PremiumViewModel;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import auth.ApiCallChannel;

import app.billing.BitmapUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class CollectionViewModel extends PremiumViewModel {
    /**
     * Starts as an empty list, so collectors see no items until something updates it.
     */
    public final MutableStateFlow uiState;
    public final ApiCallChannel apiCall;

    public CollectionViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCallChannel) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
        this.apiCall = apiCallChannel;
        // Assigned before the launch below, because the coroutine receives this view model and may
        // start running before the constructor returns.
        uiState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        // EmptyCoroutineContext keeps the scope's own dispatcher, and DEFAULT start schedules the
        // coroutine right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadResultContinuation(this));
    }
}
