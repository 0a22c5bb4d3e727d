/*
 * View model for the enhance result screen, owning a MutableStateFlow of EnhanceUiState that the
 * UI and helper coroutines read and replace. The constructor seeds the state, starts two
 * viewModelScope coroutines that run initEnhance and syncEnhanceState, records the time of the
 * showing and raises a show counter in preferences, then logs a launch event. saveImage loads the
 * bitmap at outputPath, saves it with the app name, and on success flips showImageSavedMessage.
 * State writes use compare-and-set retry loops, so updates from ProUserCollector and saveImage do
 * not overwrite each other.
 */
package app.enhance;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import app.lanrevan.PremiumViewModel;

import app.billing.BitmapUtils;

import app.util.IxveLioUtils;

import auth.ApiCallChannel;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import com.karumi.dexter.R;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import appcontext.AppContextHolder;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class EnhanceViewModel extends PremiumViewModel {
    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow enhanceUiState;
    public final ApiCallChannel api;
    public final Context application;

    public EnhanceViewModel(Context context, SavedStateHandle savedStateHandle, ApiCallChannel apiCallChannel, BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
        this.savedStateHandle = savedStateHandle;
        this.api = apiCallChannel;
        this.application = context;
        // Starts with no paths, not loading, zoom 2, no saved message and not pro; the flow is
        // assigned before the coroutines below are launched, so they always find it set.
        this.enhanceUiState = StateFlowKt.MutableStateFlow(new EnhanceUiState(null, null, false, 2, false, false));

        // Both coroutines run in viewModelScope and are cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EnhanceInitCollectorKt.initEnhance(this, continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EnhanceStateSyncCollectorKt.syncEnhanceState(this, continuation));

        long currentTimeMillis = System.currentTimeMillis();
        IxveLioApplication instance = IxveLioApplication.instance;
        // Each construction stores the current time and raises the show count by one, so every
        // created view model counts as one showing of the popup.
        IxveLioUtils.putLongPref(currentTimeMillis, AppContextHolder.getApplication(), "LAST_TIME_SHOW_ENHANCE_ANIME_RESULT_POPUP");

        int intPref = IxveLioUtils.getIntPref(AppContextHolder.getApplication(), "ENHANCE_ANIME_RESULT_POPUP_SHOW_COUNT");
        IxveLioUtils.putIntPref(AppContextHolder.getApplication(), intPref + 1, "ENHANCE_ANIME_RESULT_POPUP_SHOW_COUNT");

        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SUGGEST_ENHANCE_POPUP_LAUNCH", bundle);
    }

    public final String getPath() {
        // The "path" entry must be present; a missing entry throws IllegalArgumentException, and a
        // non-String value fails the cast.
        Object obj = this.savedStateHandle.get("path");
        if (obj == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return (String) obj;
    }

    /** A rewarded ad was watched to the end: the save it paid for goes ahead. */
    public final void onAdRewarded() {
        saveImage();
    }

    public final void saveImage() {
        Object value;
        String str = ((EnhanceUiState) this.enhanceUiState.getValue()).outputPath;
        // Without a result path there is nothing to save, and the state is left unchanged.
        if (str == null) {
            return;
        }
        getBitmapHandler().getClass();
        Bitmap loadBitmap = BitmapUtils.loadBitmap(str);
        BitmapUtils bitmapUtils = getBitmapHandler();
        Context context = this.application;
        // The app name is passed to BitmapUtils.saveImage as its second argument.
        String string = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // A null return is treated as a failed save, so the saved message is only shown after a
        // non-null result.
        if (BitmapUtils.saveImage(loadBitmap, string) != null) {
            MutableStateFlow mutableStateFlow = this.enhanceUiState;
            // Retries if another writer changed the state between read and write; mask 47 keeps
            // every field except showImageSavedMessage, which becomes true.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, EnhanceUiState.copy((EnhanceUiState) value, null, null, false, 0, true, false, 47)));
        }
    }
}
