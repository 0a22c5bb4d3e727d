/*
 * Holds the anime editor screen's state in one MutableStateFlow of AnimeResultUiModel and changes
 * it only through copy-and-compareAndSet loops, so every update is built from the latest value.
 * Construction stores the temporary image path, starts the image transform through loadInitialData
 * and launches a load coroutine. The UI then drives requestPreview, onSaveClicked, onShareClicked,
 * setMode and setSelectedFrame, while the static setError and updateItem apply results. Saving and
 * sharing branch on the result tab: images go to a save coroutine or the share helper, and videos
 * go through performSave, which skips the save when a gallery path already exists. onCleared
 * deletes the results' internal video files.
 */
package anime.editor;

import android.content.Context;
import android.os.Bundle;

import app.billing.BitmapUtils;
import app.billing.ImageStorage;
import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import callback.ShareCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.uistate.ProgressLoadingState;

import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AnimeEditorViewModel extends PremiumViewModel {

    /**
     * Supplies the effect request that loadInitialData checks, the context used for sharing, and
     * the owner of the file deletes in onCleared.
     */
    public final ImageStorage mediaStore;
    /**
     * Single source of UI state; every writer below swaps in a whole new model built with
     * copy$default rather than changing fields.
     */
    public final MutableStateFlow<AnimeResultUiModel> state;
    public final Lazy lazyHolder;

    public AnimeEditorViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCallChannel, ImageStorage mediaStore) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
        this.mediaStore = mediaStore;
        
        // Starts with no results, no current result and the image tab. The fifth argument is the
        // progress state, and null there is what lets loadInitialData launch.
        this.state = StateFlowKt.MutableStateFlow(new AnimeResultUiModel(EmptyList.INSTANCE, null, "", "", null, false, false, MediaType.IMAGE, false, false, false, null, null));
        this.lazyHolder = LazyKt.lazy(AnimeEditorLambdas.LAZY_INITIALIZER);
        
        MutableStateFlow<AnimeResultUiModel> flow = this.state;
        while (true) {
            AnimeResultUiModel currentState = (AnimeResultUiModel) flow.getValue();
            // In the copy$default mask each set bit keeps the current value of that argument. 8187
            // is 8191 with only bit 2 cleared, so only the third argument, the temp image path, is
            // replaced. The loop retries whenever another writer changed the value between
            // getValue and compareAndSet.
            AnimeResultUiModel newState = AnimeResultUiModel.copy$default(currentState, null, null, BitmapUtils.getTempImagePath(), null, null, false, false, null, false, false, false, null, null, 8187);
            if (flow.compareAndSet(currentState, newState)) {
                break;
            }
        }
        
        // Runs after the temp path is stored, so the transform it may launch sees that path in the
        // state.
        loadInitialData();
        
        // This coroutine is launched in viewModelScope even when loadInitialData returned without
        // starting a transform.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimeEditorLoadCoroutine(this));
    }

    /**
     * Sets the error flag and ends the progress, as a failed transform does; the other fields stay.
     */
    public static void setError(AnimeEditorViewModel viewModel, boolean hasError) {
        MutableStateFlow<AnimeResultUiModel> flow = viewModel.state;
        while (true) {
            AnimeResultUiModel currentState = (AnimeResultUiModel) flow.getValue();
            // Mask 7663 clears bits 4 and 9, so only the progress argument, set to null, and the
            // error flag change.
            AnimeResultUiModel newState = AnimeResultUiModel.copy$default(currentState, null, null, null, null, null, false, false, null, false, hasError, false, null, null, 7663);
            if (flow.compareAndSet(currentState, newState)) {
                break;
            }
        }
    }

    // Each set bit in flags makes the matching argument fall back to the current state's value.
    public static void updateItem(AnimeEditorViewModel viewModel, AnimeMediaResult updatedItem, String imageId, boolean progressLoading, boolean showImageSavedMessage, boolean showRefreshTooltip, int flags) {
        String existingImageId = (flags & 2) != 0 ? ((AnimeResultUiModel) viewModel.state.getValue()).imageId : imageId;
        boolean existingProgressLoading = (flags & 4) != 0 ? ((AnimeResultUiModel) viewModel.state.getValue()).showImageSavedMessage : progressLoading;
        boolean existingShowMessage = (flags & 8) != 0 ? ((AnimeResultUiModel) viewModel.state.getValue()).showVideoSavedMessage : showImageSavedMessage;
        // Unlike the other arguments, the progress state takes no caller value: without bit 16 it
        // becomes null, which ends any progress.
        ProgressLoadingState existingError = (flags & 16) != 0 ? ((AnimeResultUiModel) viewModel.state.getValue()).progressLoading : null;
        boolean existingRefreshTooltip = (flags & 32) != 0 ? ((AnimeResultUiModel) viewModel.state.getValue()).showRefreshTooltip : showRefreshTooltip;

        MutableStateFlow<AnimeResultUiModel> flow = viewModel.state;
        // The first result whose animeImagePath equals the new item's is replaced in place; with
        // no match the item is appended at the end.
        int indexToUpdate = -1;
        
        List<AnimeMediaResult> currentItems = ((AnimeResultUiModel) flow.getValue()).results;
        for (int i_index = 0; i_index < currentItems.size(); i_index++) {
            if (Intrinsics.areEqual(currentItems.get(i_index).animeImagePath, updatedItem.animeImagePath)) {
                indexToUpdate = i_index;
                break;
            }
        }

        // The new list is built once, before the retry loop, from the results read at that moment.
        ArrayList updatedList = new ArrayList((Collection) ((AnimeResultUiModel) flow.getValue()).results);
        if (indexToUpdate != -1) {
            updatedList.set(indexToUpdate, updatedItem);
        } else {
            updatedList.add(updatedItem);
        }

        while (true) {
            AnimeResultUiModel currentState = (AnimeResultUiModel) flow.getValue();
            // Mask 7812 replaces the results, current result, image id, progress, the sixth and
            // seventh flags and the refresh tooltip; the temp path, tab, error flag and the
            // remaining fields keep their current values.
            AnimeResultUiModel newState = AnimeResultUiModel.copy$default(currentState, updatedList, updatedItem, null, existingImageId, existingError, existingProgressLoading, existingShowMessage, (MediaType) null, existingRefreshTooltip, false, false, (Long) null, (Integer) null, 7812);
            if (flow.compareAndSet(currentState, newState)) {
                break;
            }
        }
    }

    public final void requestPreview() {
        AnimeResultUiModel currentState = (AnimeResultUiModel) this.state.getValue();
        AnimeMediaResult item = currentState.currentResult;
        
        // Nothing happens without a current result, and a result that already carries a video URL
        // is never sent to the generation coroutine again.
        if (item == null || item.videoUrl.length() > 0) {
            return;
        }
        
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateVideoCoroutine(this, item));
    }

    public final void loadInitialData() {
        MutableStateFlow<AnimeResultUiModel> flow = this.state;
        // A non-null progress state blocks a new launch; it is null at construction and set by
        // setSelectedFrame, and setError and updateItem can clear it.
        if (((AnimeResultUiModel) flow.getValue()).progressLoading != null) {
            return; 
        }
        
        // With no effect requested there is nothing to transform. Mask 7167 clears only bit 10, so
        // the eleventh flag is set true and no coroutine starts.
        if (this.mediaStore.effectRequest.effect == null) {
            while (true) {
                AnimeResultUiModel currentState = (AnimeResultUiModel) flow.getValue();
                AnimeResultUiModel newState = AnimeResultUiModel.copy$default(currentState, null, null, null, null, null, false, false, null, false, false, true, null, null, 7167);
                if (flow.compareAndSet(currentState, newState)) {
                    break;
                }
            }
            return;
        }
        
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransformImageCoroutine(this));
    }

    /** A rewarded ad was watched to the end: the save it paid for goes ahead. */
    public final void onAdRewarded() {
        onSaveClicked();
    }

    public final void onSaveClicked() {
        AnimeResultUiModel currentState = (AnimeResultUiModel) this.state.getValue();
        
        // The tab picks the path: images always go to a fresh save coroutine, and videos go
        // through performSave with the success message on.
        if (currentState.animeResultTab == MediaType.IMAGE) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveAnimeImageContinuation(this, null));
            Bundle args_img = new Bundle();
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ANIME_EDITOR_CLICK_SAVE_IMAGE", args_img);
        } else {
            performSave(null, true);
            Bundle args_vid = new Bundle();
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ANIME_EDITOR_CLICK_SAVE_VIDEO", args_vid);
        }
    }

    public final void performSave(Function0<Unit> onSaveComplete, boolean showSuccessMessage) {
        MutableStateFlow<AnimeResultUiModel> flow = this.state;
        AnimeMediaResult item = flow.getValue().currentResult;
        
        if (item == null) return;
        
        // A non-empty gallery path means the video file is already saved. Only the seventh flag is
        // set from showSuccessMessage (mask 8127 clears bit 6), and the callback then runs at once
        // on the caller's thread.
        if (item.videoGalleryPath.length() > 0) {
            while (true) {
                AnimeResultUiModel currentState = (AnimeResultUiModel) flow.getValue();
                AnimeResultUiModel newState = AnimeResultUiModel.copy$default(currentState, null, null, null, null, null, false, showSuccessMessage, null, false, false, false, null, null, 8127);
                if (flow.compareAndSet(currentState, newState)) {
                    break;
                }
            }
            if (onSaveComplete != null) {
                onSaveComplete.invoke();
                return;
            }
            return;
        }
        
        // Otherwise the save runs in a coroutine that is given the item, the message flag and the
        // callback.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorDisplayJob(item, this, showSuccessMessage, onSaveComplete));
    }

    public final void setMode(MediaType newMode) {
        MutableStateFlow<AnimeResultUiModel> flow = this.state;
        while (true) {
            AnimeResultUiModel currentState = (AnimeResultUiModel) flow.getValue();
            // Mask 8063 clears only bit 7, so just the tab is replaced.
            AnimeResultUiModel newState = AnimeResultUiModel.copy$default(currentState, null, null, null, null, null, false, false, newMode, false, false, false, null, null, 8063);
            if (flow.compareAndSet(currentState, newState)) {
                break;
            }
        }
    }

    public final void onShareClicked(ShareTarget shareTarget) {
        MutableStateFlow<AnimeResultUiModel> flow = this.state;
        AnimeResultUiModel currentState = (AnimeResultUiModel) flow.getValue();
        
        if (currentState.animeResultTab == MediaType.IMAGE) {
            String imagePath;
            AnimeMediaResult currentResult = ((AnimeResultUiModel) flow.getValue()).currentResult;
            if (currentResult != null && (imagePath = currentResult.animeImagePath) != null) {
                if (imagePath.length() <= 0) {
                    imagePath = null;
                }
                if (imagePath != null) {
                    com.bumptech.glide.f_2.k0(this.mediaStore.context, imagePath, "image/*", shareTarget);
                }
            }
            Bundle args = new Bundle();
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ANIME_EDITOR_CLICK_SHARE_IMAGE", args);
        } else {
            // Videos are shared through the save path with no success message. The share callback
            // runs after the save, or at once when a gallery path already exists.
            performSave(new ShareCallback(20, this, shareTarget), false);
            Bundle args_vid = new Bundle();
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ANIME_EDITOR_CLICK_SHARE_VIDEO", args_vid);
        }
    }

    public final void setSelectedFrame(int newFrameIndex, MediaType newResultTab) {
        MutableStateFlow<AnimeResultUiModel> flow = this.state;
        while (true) {
            AnimeResultUiModel currentState = (AnimeResultUiModel) flow.getValue();
            // Mask 7535 clears bits 4, 7 and 9: the progress state becomes the new frame index,
            // the tab is replaced and the error flag is reset to false. While that progress stays
            // non-null, loadInitialData returns early.
            AnimeResultUiModel newState = AnimeResultUiModel.copy$default(currentState, null, null, null, null, new ProgressLoadingState(newFrameIndex), false, false, newResultTab, false, false, false, null, null, 7535);
            if (flow.compareAndSet(currentState, newState)) {
                break;
            }
        }
    }

    // Removes the temporary video files of all results.
    @Override
    public final void onCleared() {
        Iterable iterable = ((AnimeResultUiModel) this.state.getValue()).results;
        ArrayList pathsToDelete = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object obj : iterable) {
            pathsToDelete.add(((AnimeMediaResult) obj).videoInternalStoragePath);
        }

        ArrayList validPaths = new ArrayList();
        for (Object element : (Iterable<String>) pathsToDelete) {
            // Empty paths are skipped, so no File is built from an empty string.
            if (((String) element).length() > 0) {
                validPaths.add(element);
            }
        }

        for (Object item : (Iterable<String>) validPaths) {
            this.mediaStore.getClass();
            Intrinsics.checkNotNullParameter((String) item, "path");
            // A throwing delete is caught and wrapped in a Result that is dropped, so one bad path
            // does not stop the rest; a false return from delete is ignored too.
            try {
                new File((String) item).delete();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }
}
