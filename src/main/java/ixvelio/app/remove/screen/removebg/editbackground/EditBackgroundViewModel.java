/*
 * Holds the background editor's state in a MutableStateFlow of EditBackgroundUiModel and changes
 * it through compare-and-set loops, so each update starts from the latest value. Construction
 * launches two coroutines, one loading backgrounds and one collecting edit state. Item selection,
 * slider changes and added photos go into the state. Through pushHistory, they then go onto an
 * undo stack whose size is published in historySize. processImage launches the save of the edited
 * image, and onCleared recycles the edit bitmap and deletes the file at imagePath.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlinx.coroutines.flow.StateFlowKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import app.billing.BitmapUtils;
import app.billing.ImageProcessor;
import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.io.File;
import java.util.Stack;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;
import com.google.firebase.Firebase;

import kotlin.collections.CollectionsKt;

import com.google.firebase.analytics.AnalyticsKt;

import app.transform.SnapTransformInfo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class EditBackgroundViewModel extends PremiumViewModel {
    public final ImageProcessor source;
    public final ApiCallChannel repository;
    public final Context context;

    public final MutableStateFlow<EditBackgroundUiModel> state;
    /**
     * Snapshots of the selection, the two slider values and both transform infos; the newest is at
     * the end.
     */
    public final Stack<HistoryParams> undoStack = new Stack();
    public final Stack redoStack = new Stack();

    /**
     * Mirrors undoStack's size for observers; pushHistory updates it after each push.
     */
    public final MutableStateFlow historySize = StateFlowKt.MutableStateFlow(0);
    /**
     * Delayed slider job for selections that are not colors; each new slider value cancels it
     * before launching the next.
     */
    public Job pendingJob;
    /**
     * Path of a file that onCleared deletes.
     */
    public String imagePath;

    public EditBackgroundViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subsRepository, Context context, ApiCallChannel apiRepository, ImageProcessor source) {
        super(bitmapUtils, subsRepository, context, apiRepository);
        this.source = source;
        this.repository = apiRepository;
        this.context = context;
        state = StateFlowKt.MutableStateFlow(
            new EditBackgroundUiModel(null, null, 0, null, 100.0F, 1.0F, null, null, false, null, null, null)
        );
        // Both coroutines run in viewModelScope, so they are cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadBackgroundsSuspendLambdaKt.loadBackgrounds(this, continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectEditStateLambda(this));
    }

    /**
     * Rewrites the state through copy$default in a compare-and-set retry loop, like the other
     * state writes here.
     */
    public static final void access$resetState(EditBackgroundViewModel $this) {
        MutableStateFlow<EditBackgroundUiModel> mutableStateFlow = $this.state;
        EditBackgroundUiModel value;
        EditBackgroundUiModel newValue;
        boolean updated;
        do {
            value = mutableStateFlow.getValue();
            newValue = EditBackgroundUiModel.copy$default(
                value,
                null, null, 0, null,
                    0.0F,
                    0.0F,
                    null,
                    null,
                    false, null, null, null, 4031
            );
            updated = mutableStateFlow.compareAndSet(value, newValue);
        } while (!updated);
    }

    public final void pushHistory() {
        MutableStateFlow<EditBackgroundUiModel> mutableStateFlow = this.state;

        Pair selectedItemId = (mutableStateFlow.getValue()).selectedItemId;
        float opacity = (mutableStateFlow.getValue()).opacity;
        float blur = (mutableStateFlow.getValue()).blur;
        final SnapTransformInfo objectSnapInfo = (mutableStateFlow.getValue()).objectInfo;
        SnapTransformInfo backgroundSnapInfo = (mutableStateFlow.getValue()).backgroundInfo;

        Stack undoStack = this.undoStack;
        // lastOrNull of a Stack returns the most recent push, because Stack adds at the end.
        final HistoryParams lastOrNull = (HistoryParams) CollectionsKt.lastOrNull(undoStack);

        // Skips the push when the top entry matches the current group and item, both slider values
        // and both transform infos; selecting the same swatch twice therefore leaves a stack of
        // size 3 at 3.
        if (lastOrNull != null) {
            Pair lastItemId = lastOrNull.selectedItemId;
            if (Intrinsics.areEqual(lastItemId != null ? (BackgroundGroup) lastItemId.getFirst() : null,
                            selectedItemId != null ? (BackgroundGroup) selectedItemId.getFirst() : null) &&
                    Intrinsics.areEqual(lastItemId != null ? (String) lastItemId.getSecond() : null,
                            selectedItemId != null ? (String) selectedItemId.getSecond() : null) &&
                    lastOrNull.opacity == opacity &&
                    lastOrNull.blur == blur) {
                if (Intrinsics.areEqual(lastOrNull.objectInfo, (mutableStateFlow.getValue()).objectInfo)) {
                    if (Intrinsics.areEqual(lastOrNull.backgroundInfo, (mutableStateFlow.getValue()).backgroundInfo)) {
                        // History entry is identical, do nothing
                        return;
                    }
                }
            }
        }

        undoStack.add(new HistoryParams(selectedItemId, opacity, blur, objectSnapInfo, backgroundSnapInfo));

        MutableStateFlow<Integer> sizeFlow = this.historySize;
        boolean updated;

        Integer value;
        // Retries until historySize holds the stack size read inside the loop.
        do {
            value = sizeFlow.getValue();
            final int size = undoStack.size();
            updated = sizeFlow.compareAndSet(value, size);
        } while (!updated);
    }

    public final void processImage() {
        // Launches the save in viewModelScope and returns at once; the job is not kept in
        // pendingJob.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveEditedImageSuspendLambdaKt.saveEditedImage(this, continuation));
    }

    public final void selectItem(BackgroundGroup group, String item) {
        // item must be non-null; group is not checked and may be null.
        Intrinsics.checkNotNullParameter(item, "item");

        MutableStateFlow<EditBackgroundUiModel> mutableStateFlow = this.state;
        boolean updated;
        // Sets the selected item to the pair of group and item, then records history so the
        // selection can be undone.
        do {
            EditBackgroundUiModel value = mutableStateFlow.getValue();
            EditBackgroundUiModel newValue = EditBackgroundUiModel.copy$default(
                    value, null, null, 0, new Pair(group, item),
                    0.0f, 0.0f, null, null, false,
                    null, null, null, 3063);
            updated = mutableStateFlow.compareAndSet(value, newValue);
        } while (!updated);

        pushHistory();

    }


    public final void updateSliderValue(float opacity, boolean isAdjusting) {
        MutableStateFlow<EditBackgroundUiModel> mutableStateFlow = this.state;
        final Pair selectedItemId = (mutableStateFlow.getValue()).selectedItemId;

        // A color selection applies the value at once; any other selection, including none, goes
        // through the delayed job.
        final boolean isSelectedColor = (selectedItemId != null ? ((BackgroundGroup) selectedItemId.getFirst()) : null) instanceof ColorGroup;
        if (isSelectedColor) {
            EditBackgroundUiModel currentState;
            EditBackgroundUiModel newState;
            boolean success;
            do {
                currentState = mutableStateFlow.getValue();
                newState = EditBackgroundUiModel.copy$default(
                        currentState,
                        null, null, 0, null,
                        opacity, 0.0f, null, null, false,
                        null, null, null, 4079
                );
                success = mutableStateFlow.compareAndSet(currentState, newState);
            } while (!success);
        } else {
            // Cancelling the previous job before launching means a quick series of calls applies
            // only the last value, unless an earlier delay has already run out.
            Job job = this.pendingJob;
            if (job != null) {
                job.cancel(null);
            }
            pendingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ApplyAlphaAfterDelaySuspendLambdaKt.applyAlphaAfterDelay(this, opacity, continuation));
        }

        // Only adjusting calls record history and log analytics; the event depends on whether a
        // color group is selected, tab 1 is open, or another tab is open.
        if (isAdjusting) {
            pushHistory();
            if (isSelectedColor) {
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(
                        "REMOVEBG_EDITBG_COLOR_CLICK_OPACITY", bundle);
            } else if ((mutableStateFlow.getValue()).selectedTabIndex == 1) {
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(
                        "REMOVEBG_EDITBG_UPLOAD_CLICK_BLURBG", bundle);
            } else {
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(
                        "REMOVEBG_EDITBG_IMAGE_CLICK_BLURBG", bundle);
            }
        }
    }


    @Override
    public final void onCleared() {
        // Recycles the edit bitmap when the view model is cleared, so that bitmap must not be
        // drawn afterwards.
        Bitmap editBitmap = ((EditBackgroundUiModel) this.state.getValue())
                .editBitmap;
        
        if (editBitmap != null) {
            editBitmap.recycle();
        }
        
        // Deletes the file at imagePath if a path is set and the file exists.
        if (this.imagePath != null) {
            File file = new File(this.imagePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
