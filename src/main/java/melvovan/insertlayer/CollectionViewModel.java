package melvovan.insertlayer;

import android.content.Context;

import app.lanrevan.PremiumViewModel;

import collections.EmptyList;

import flow.MutableStateFlow;
import flow.StateFlows;

import auth.ApiCallChannel;

import app.billing.BitmapUtils;

import coroutines.Coroutines;

import util.AndroidExtensions;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Holds the collection list for the screen; the premium state comes from the superclass.
 */
public final class CollectionViewModel extends PremiumViewModel {
    public final MutableStateFlow uiState;

    public CollectionViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCallChannel) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
        // Starts as an empty list, so observers see an empty list until loading finishes.
        uiState = StateFlows.mutableStateFlow(EmptyList.INSTANCE);
        // Loading starts once, when the view model is created, and runs in the view model scope,
        // so it ends when the view model is cleared.
        Coroutines.launch(AndroidExtensions.getViewModelScope(this), null, 0, new LoadResultContinuation(this, null), 3);
    }
}
