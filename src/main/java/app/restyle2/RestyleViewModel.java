package app.restyle2;

import android.content.Context;
import android.os.Bundle;

import app.billing.BitmapUtils;

import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import tracking.AnalyticsHolder;

import scopes.ViewBindings;

import launcher.CoroutineLauncher;

import java.util.LinkedHashMap;

import concurrency.Dispatchers;

import stateflow.MutableStateFlow;
import stateflow.SharedEventFlow;
import stateflow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Holds the restyle screen state and starts its effects collector as soon as the view model is
 * created.
 */
public final class RestyleViewModel extends PremiumViewModel {
    public boolean isSaved;
    public final LinkedHashMap styleCache;
    public final SharedEventFlow uiState;
    public final MutableStateFlow uiStateFlow;
    /**
     * Neither this field nor styleCache is touched by the methods here.
     */
    public String currentImagePath;

    public RestyleViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel api) {
        super(bitmapUtils, subscriptionRepository, context, api);
        // The mutable flow stays private to writers. Observers read the shared wrapper of the same
        // flow.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(new RestyleUiState());
        this.uiStateFlow = mutableStateFlow;
        this.uiState = new SharedEventFlow(mutableStateFlow);
        this.styleCache = new LinkedHashMap();
        // Tied to the view model scope, so collection stops when the view model is cleared.
        CoroutineLauncher.launch(ViewBindings.getViewModelScope(this), null, 0, new RestyleEffectsCollector(this, null), 3);
    }

    /**
     * Logs the load, resets the state on the IO dispatcher and loads styles.
     */
    public final void onLoadImage() {
        AnalyticsHolder.getAnalytics().a.zzy("EDITOR_LOAD_IMAGE", new Bundle());
        // The two launches are independent, so the style load does not wait for the reset to
        // finish.
        CoroutineLauncher.launch(ViewBindings.getViewModelScope(this), Dispatchers.IO, 0, new ResetRestyleStateContinuation(this, null), 2);
        CoroutineLauncher.launch(ViewBindings.getViewModelScope(this), null, 0, new LoadStylesContinuation(this, null), 3);
    }

    /**
     * Runs the save in the view model scope. It is cancelled if the view model is cleared first.
     */
    public final void saveImage() {
        CoroutineLauncher.launch(ViewBindings.getViewModelScope(this), null, 0, new SaveRestyledImageContinuation(this, null), 3);
    }
}
