/*
 * Drives the restoration screen. It keeps RestorationUiModel state in a MutableStateFlow, changes
 * it for UI actions, and launches coroutines in viewModelScope for the slow work. Every change
 * uses the same loop: read the current model, copy it with a mask that keeps all fields except
 * those being set, and retry compareAndSet until no other writer got in between. Image actions
 * read outputFilePath directly, while video save and share go through saveVideo.
 */
package app.remove.editor;

import android.content.Context;
import android.os.Bundle;

import app.lanrevan.PremiumViewModel;

import app.billing.BitmapUtils;
import app.billing.ImageStorage;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import com.bumptech.glide.f_2;

import anime.editor.MediaType;
import anime.editor.ShareTarget;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.uistate.ProgressLoadingState;

import kotlin.Lazy;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import auth.ApiCallChannel;

import ixvelio.app.remove.repository.SubscriptionRepository;


import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

public final class RestorationViewModel extends PremiumViewModel {
    public final Lazy lazyFlag = LazyKt.lazy(LazyModes.INITIALIZER);
    public final ImageStorage restorationRepository;
    /**
     * Holds RestorationUiModel values; the field is untyped, so each read casts.
     */
    public final MutableStateFlow uiState;
    public final Context context;
    public final ApiCallChannel apiCall;

    public RestorationViewModel(BitmapUtils bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCall, ImageStorage restorationRepository2) {
        super(bitmapHandler, subscriptionRepository, context, apiCall);
        this.restorationRepository = restorationRepository2;
        this.context = context;
        this.apiCall = apiCall;
        // The state starts on the image tab, with every other field null or false.
        this.uiState = StateFlowKt.MutableStateFlow(new RestorationUiModel(null, null, null, null, null, false, null, false, false, null, null, null, MediaType.IMAGE, null));
        Object present;
        do {
            present = this.uiState.getValue();
        } while (!this.uiState.compareAndSet(present, RestorationUiModel.copy((RestorationUiModel) present, BitmapUtils.getTempImagePath(), null, null, null, null, false, null, false, false, null, null, null, null, null, 16382)));
        // The save-count load and the ViewModelFlowCollector job both start as soon as the view
        // model is built.
        loadAvailableSaveCount();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelFlowCollector(this));
    }

    /**
     * The state, typed, for the Kotlin jobs: Kotlin can't read the uiState field itself, because
     * PremiumViewModel has a private property of that name (KT-56386).
     */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<RestorationUiModel> getUiState13() {
        return this.uiState;
    }

    public final void loadAvailableSaveCount() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleRestoreResult(this));
    }

    /**
     * onComplete may be null; showSavedMessage decides whether showVideoSavedMessage is turned on.
     */
    public final void saveVideo(Function0 onComplete, boolean showSavedMessage) {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("RESTORATION_CLICK_SAVE_VIDEO", new Bundle());
        String path = ((RestorationUiModel) this.uiState.getValue()).videoGalleryPath;
        // With no gallery path, the work goes to SubmitLabelRequest, which is given the callback
        // and the flag. With a gallery path, no job starts: only the flag is set, and a non-null
        // onComplete runs at once on the caller's thread.
        if (path == null || path.length() == 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitLabelRequest(this, onComplete, showSavedMessage));
        } else {
            Object present;
            do {
                present = this.uiState.getValue();
            } while (!this.uiState.compareAndSet(present, RestorationUiModel.copy((RestorationUiModel) present, null, null, null, null, null, false, null, false, showSavedMessage, null, null, null, null, null, 16127)));
            if (onComplete != null) {
                onComplete.invoke();
            }
        }
    }

    /**
     * Mask 12287 = 16383 - 4096 replaces only tab with the given value.
     */
    public final void setTab(MediaType tab) {
        Object present;
        do {
            present = this.uiState.getValue();
        } while (!this.uiState.compareAndSet(present, RestorationUiModel.copy((RestorationUiModel) present, null, null, null, null, null, false, null, false, false, null, null, null, tab, null, 12287)));
    }

    /**
     * GenerateVideoJob is launched only when the current state's videoUrl is null or empty.
     */
    public final void fetchVideoUrlIfMissing() {
        String videoUrl = ((RestorationUiModel) this.uiState.getValue()).videoUrl;
        if (videoUrl == null || videoUrl.length() == 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateVideoJob(this));
        }
    }

    public final void shareRestoredResult(final ShareTarget target) {
        if (((RestorationUiModel) this.uiState.getValue()).tab == MediaType.IMAGE) {
            String path = ((RestorationUiModel) this.uiState.getValue()).outputFilePath;
            if (path != null) {
                if (!(path.length() > 0)) {
                    path = null;
                }
                if (path != null) {
                    f_2.k0(this.context, path, "image/*", target);
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("RESTORATION_CLICK_SHARE_IMAGE", new Bundle());
                    return;
                }
                return;
            }
            return;
        }
        // Any other tab: saveVideo gets a ShareVideoAction built with the target as its
        // completion, and false, so no saved message is flagged.
        saveVideo(new ShareVideoAction(this, target), false);
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("RESTORATION_CLICK_SHARE_VIDEO", new Bundle());
    }

    /**
     * A null process becomes progress 0. Mask 16335 = 16383 - 48 replaces progressLoading and also
     * resets hasError to false.
     */
    public final void setProgressLoading(Integer process) {
        MutableStateFlow uiState = this.uiState;
        Object present;
        do {
            present = uiState.getValue();
        } while (!uiState.compareAndSet(present, RestorationUiModel.copy((RestorationUiModel) present, null, null, null, null, new ProgressLoadingState(process != null ? process.intValue() : 0), false, null, false, false, null, null, null, null, null, 16335)));
    }

    /**
     * Mask 16367 = 16383 - 16 sets progressLoading back to null and leaves the rest as is.
     */
    public static final void clearTransientState(RestorationViewModel viewModel) {
        MutableStateFlow uiState = viewModel.uiState;
        Object present;
        do {
            present = uiState.getValue();
        } while (!uiState.compareAndSet(present, RestorationUiModel.copy((RestorationUiModel) present, null, null, null, null, null, false, null, false, false, null, null, null, null, null, 16367)));
    }

    /** A rewarded ad was watched to the end: the save it paid for goes ahead. */
    public final void onAdRewarded() {
        onSaveClicked();
    }

    /**
     * Image tab: launches SaveRestoredImageContinuation and logs the click. Other tabs save the
     * video with no callback and with the saved message flagged.
     */
    public final void onSaveClicked() {
        if (((RestorationUiModel) this.uiState.getValue()).tab == MediaType.IMAGE) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveRestoredImageContinuation(this, null));
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("RESTORATION_CLICK_SAVE_IMAGE", new Bundle());
            return;
        }
        saveVideo(null, true);
    }
}
