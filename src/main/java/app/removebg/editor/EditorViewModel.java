/*
 * Holds the editor's shared state: a MutableStateFlow of MainEditorUiModel, flows for progress,
 * export and share, the brush undo/redo history, and the nullable stacks that snapshot reads.
 * Construction starts InitCoroutine in viewModelScope, and applyMask starts ApplyMaskCoroutine
 * there; both return before that work finishes. The progress helpers replace the progress value
 * with a compareAndSet loop that retries whenever another writer changed the value between
 * getValue and the swap.
 */
package app.removebg.editor;

import android.content.Context;
import android.graphics.Bitmap;

import app.billing.BitmapUtils;
import app.billing.ImageProcessor;
import app.lanrevan.PremiumViewModel;
import app.uistate.ProgressLoadingState;
import auth.ApiCallChannel;

import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EditorViewModel extends PremiumViewModel {

    public final BrushActionStacks history = new BrushActionStacks();
    public final MutableStateFlow editorState = StateFlowKt.MutableStateFlow(
            new MainEditorUiModel()
    );
    public final MutableStateFlow progressState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow exportState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow shareState = StateFlowKt.MutableStateFlow(null);
    public final ImageProcessor mediator;
    /**
     * May be null; snapshot substitutes an empty Stack for a null one, and EditorStateCollector
     * sets both fields to null after recording or clearing history.
     */
    public Stack undoStack;
    public Stack redoStack;
    public String resultUrl;

    public EditorViewModel(
            BitmapUtils bitmapUtils,
            SubscriptionRepository subscriptionRepository,
            Context context,
            ApiCallChannel apiCallChannel,
            ImageProcessor imageProcessor
    ) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
        mediator = imageProcessor;

        // Started once per view model in viewModelScope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitCoroutine(this));

    }


    /**
     * Always installs ProgressLoadingState(0), whatever the current value is; ProgressCollector
     * maps a message id of 0 to null, so this shows the block view without a message.
     */
    public static void resetProgress(EditorViewModel vm) {
        MutableStateFlow stateFlow$iv = vm.progressState;
        while (true) {
            Object value$iv = stateFlow$iv.getValue();
            ProgressLoadingState progress = (ProgressLoadingState) value$iv;
            ProgressLoadingState progressLoadingState = new ProgressLoadingState(0);

            if (stateFlow$iv.compareAndSet(value$iv, progressLoadingState)) {
                return;
            }
        }
    }

    /**
     * Null is the value ProgressCollector treats as a request to hide the block view.
     */
    public static final void clearProgress(EditorViewModel vm) {
        MutableStateFlow stateFlow$iv = vm.progressState;
        while (true) {
            Object value$iv = stateFlow$iv.getValue();
            ProgressLoadingState progress = (ProgressLoadingState) value$iv;
            if (stateFlow$iv.compareAndSet(value$iv, null)) {
                return;
            }
        }
    }

    /**
     * keepRedo picks which stack survives. True gives an empty undo stack and the current
     * redoStack; false gives the current undoStack and an empty redo stack. Null stacks become
     * empty ones and null paths become empty strings. For example, snapshot(false) with undoStack
     * null and no mask path yields two empty stacks, the editing path, an empty mask path and the
     * current crop rect.
     */
    public final EditorSnapshot snapshot(boolean keepRedo) {
        Stack undo;
        if (keepRedo) {
            undo = new Stack();
        } else {
            undo = undoStack;
        }
        Stack redo;
        if (keepRedo) {
            redo = redoStack;
        } else {
            redo = new Stack();
        }

        MutableStateFlow stateFlow = editorState;
        Object current = stateFlow.getValue();
        Object value = ((MainEditorUiModel) current).editingBitmapPath;
        if (value == null) {
            value = "";
        }
        Object value2 = stateFlow.getValue();
        Object value3 = ((MainEditorUiModel) value2).maskBitmapPath;
        if (value3 == null) {
            value3 = "";
        }
        Object value6 = stateFlow.getValue();

        return new EditorSnapshot(
                undo == null ? new Stack() : undo,
                redo == null ? new Stack() : redo,
                (String) value,
                (String) value3,
                ((MainEditorUiModel) value6).cropRect
        );
    }

    public final void applyMask(Bitmap maskBitmap) {
        // A null maskBitmap throws NullPointerException here before any coroutine is launched.
        Intrinsics.checkNotNullParameter(maskBitmap, "maskBitmap");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyMaskCoroutine(this, maskBitmap));
    }
}
