/*
 * Holds the restyle screen's state and starts its work as coroutines in viewModelScope, so each
 * one is cancelled when the ViewModel is cleared. State lives in one MutableStateFlow of
 * RestyleUiState, exposed read-only as uiState, and the launched coroutines update it with
 * compareAndSet loops. Loading an image resets the original path and loads styles. Applying a
 * style and saving each run as their own coroutine, and a rewarded ad leads straight into a save.
 */
package app.restyle2;

import android.content.Context;
import android.os.Bundle;

import app.billing.BitmapUtils;

import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import java.util.LinkedHashMap;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class RestyleViewModel extends PremiumViewModel {
    /**
     * Set to true by SaveRestyledImageContinuation once a save has finished.
     */
    public boolean isSaved;
    public final LinkedHashMap<String, String> styleCache;
    public final StateFlow uiState;
    public final MutableStateFlow<RestyleUiState> uiStateFlow;
    public final Context context;
    public final ApiCallChannel apiCall;
    public String currentImagePath;

    public RestyleViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel api) {
        super(bitmapUtils, subscriptionRepository, context, api);
        this.context = context;
        this.apiCall = api;
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(new RestyleUiState());
        this.uiStateFlow = mutableStateFlow;
        this.uiState = FlowKt.asStateFlow(mutableStateFlow);
        this.styleCache = new LinkedHashMap();
        // Effects collection starts at construction, before any public method can run.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestyleEffectsCollector(this));
    }

    public final void onLoadImage() {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_LOAD_IMAGE", new Bundle());
        // The reset runs on the IO dispatcher and the style load runs on the scope's own
        // dispatcher. They are separate coroutines with no ordering between them, so neither may
        // rely on the other having finished.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResetRestyleStateContinuation(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStylesContinuation(this));
    }

    /**
     * Shows the image in the given style: from the cache, or else as the backend renders it.
     */
    public final void applyStyle(String styleId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyStyleContinuation(this, styleId));
    }

    /** A rewarded ad was watched to the end: the save it paid for goes ahead. */
    public final void onAdRewarded() {
        saveImage();
    }

    public final void saveImage() {
        // Returns at once; the save itself runs later in the launched coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveRestyledImageContinuation(this, null));
    }
}
