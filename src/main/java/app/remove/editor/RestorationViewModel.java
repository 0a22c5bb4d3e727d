package app.remove.editor;

import android.content.Context;
import android.os.Bundle;

import app.lanrevan.PremiumViewModel;

import app.billing.BitmapHandler;
import app.billing.RestorationRepository;

import ce.AnalyticsHolder;

import com.bumptech.glide.ShareUtils;

import anime.editor.MediaType;
import anime.editor.ShareTarget;

import e3.ViewBindings;

import ej.CoroutineLauncher;

import app.uistate.ProgressLoadingState;

import hk.Lazy;

import on.MutableStateFlow;
import on.StateFlowKt;

import auth.ApiCallChannel;

import ixvelio.app.remove.repository.SubscriptionRepository;

import ixvelio.app.remove.screen.picker.PickerDeferredAction;

import so.LazyFactory;

import uk.Function0;

/**
 * Holds the restoration screen state in uiState. Every write goes through a compare-and-set loop
 * so concurrent coroutines don't overwrite each other.
 */
public final class RestorationViewModel extends PremiumViewModel {
    public final Lazy lazyFlag = LazyFactory.create(LazyModes.INITIALIZER);
    public final RestorationRepository restorationRepository;
    public final MutableStateFlow uiState;

    public RestorationViewModel(BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCall, RestorationRepository restorationRepository2) {
        super(bitmapHandler, subscriptionRepository, context, apiCall);
        this.restorationRepository = restorationRepository2;
        // The initial state has only the tab set, to IMAGE; all else is null or false.
        this.uiState = StateFlowKt.MutableStateFlow(new RestorationUiModel(null, null, null, null, null, false, null, false, false, null, null, null, MediaType.IMAGE, null));
        Object present;
        do {
            present = this.uiState.getValue();
        } while (!this.uiState.compareAndSet(present, RestorationUiModel.copy((RestorationUiModel) present, BitmapHandler.getTempImagePath(), null, null, null, null, false, null, false, false, null, null, null, null, null, 16382)));
        loadAvailableSaveCount();
        CoroutineLauncher.launch(ViewBindings.scopeOf(this), null, 0, new ViewModelFlowCollector(this, null), 3);
    }

    public final void loadAvailableSaveCount() {
        CoroutineLauncher.launch(ViewBindings.scopeOf(this), null, 0, new HandleRestoreResult(this, null), 3);
    }

    public final void saveVideo(Function0 onComplete, boolean showSavedMessage) {
        AnalyticsHolder.getAnalytics().delegate.logEvent("RESTORATION_CLICK_SAVE_VIDEO", new Bundle());
        String path = ((RestorationUiModel) this.uiState.getValue()).videoGalleryPath;
        if (path == null || path.length() == 0) {
            // No gallery copy yet, so the coroutine is left to do the save and then call
            // onComplete.
            CoroutineLauncher.launch(ViewBindings.scopeOf(this), null, 0, new SubmitLabelRequest(this, onComplete, showSavedMessage, null), 3);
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

    public final void setTab(MediaType tab) {
        Object present;
        do {
            present = this.uiState.getValue();
        } while (!this.uiState.compareAndSet(present, RestorationUiModel.copy((RestorationUiModel) present, null, null, null, null, null, false, null, false, false, null, null, null, tab, null, 12287)));
    }

    public final void fetchVideoUrlIfMissing() {
        String videoUrl = ((RestorationUiModel) this.uiState.getValue()).videoUrl;
        // Generation starts only when no URL exists, so repeated calls don't launch duplicate
        // jobs.
        if (videoUrl == null || videoUrl.length() == 0) {
            CoroutineLauncher.launch(ViewBindings.scopeOf(this), null, 0, new GenerateVideoJob(this, null), 3);
        }
    }

    public final void shareRestoredResult(final ShareTarget target) {
        // An image share needs a non-empty output path, otherwise it does nothing and logs
        // nothing. A video share first makes sure a gallery copy exists, without showing the saved
        // message.
        if (((RestorationUiModel) this.uiState.getValue()).tab == MediaType.IMAGE) {
            String path = ((RestorationUiModel) this.uiState.getValue()).outputFilePath;
            if (path != null) {
                if (!(path.length() > 0)) {
                    path = null;
                }
                if (path != null) {
                    ShareUtils.shareFile(this.context, path, "image/*", target);
                    AnalyticsHolder.getAnalytics().delegate.logEvent("RESTORATION_CLICK_SHARE_IMAGE", new Bundle());
                    return;
                }
                return;
            }
            return;
        }
        saveVideo(new PickerDeferredAction(2, this, target), false);
        AnalyticsHolder.getAnalytics().delegate.logEvent("RESTORATION_CLICK_SHARE_VIDEO", new Bundle());
    }

    public final void setProgressLoading(Integer process) {
        MutableStateFlow uiState = this.uiState;
        Object present;
        do {
            present = uiState.getValue();
        } while (!uiState.compareAndSet(present, RestorationUiModel.copy((RestorationUiModel) present, null, null, null, null, new ProgressLoadingState(process != null ? process.intValue() : 0), false, null, false, false, null, null, null, null, null, 16335)));
    }

    public static final void clearTransientState(RestorationViewModel viewModel) {
        MutableStateFlow uiState = viewModel.uiState;
        Object present;
        do {
            present = uiState.getValue();
        } while (!uiState.compareAndSet(present, RestorationUiModel.copy((RestorationUiModel) present, null, null, null, null, null, false, null, false, false, null, null, null, null, null, 16367)));
    }

    public final void onSaveClicked() {
        // The IMAGE tab saves the output file; any other tab saves the video and shows the saved
        // message.
        if (((RestorationUiModel) this.uiState.getValue()).tab == MediaType.IMAGE) {
            CoroutineLauncher.launch(ViewBindings.scopeOf(this), null, 0, new SaveRestoredImageContinuation(this, null), 3);
            AnalyticsHolder.getAnalytics().delegate.logEvent("RESTORATION_CLICK_SAVE_IMAGE", new Bundle());
            return;
        }
        saveVideo(null, true);
    }
}
