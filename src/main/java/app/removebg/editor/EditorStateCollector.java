/*
 * Applies each EditorState2 value handed to this collector to the fragment's view models. It first
 * copies the state's progress into the main view model's progress flow and stores a non-null
 * result URL. It then takes one of three paths: pushSnapshot records the current editor snapshot
 * on the undo history and installs the new bitmaps and crop; clearHistory empties the history and
 * resets the editor view's stacks; otherwise the editing bitmap, mask and crop are applied one at
 * a time. Every flow write is a loop that rereads the current value and retries until `i` returns
 * true.
 */
package app.removebg.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Stack;

import app.binding.EditorBinding;
import app.removal.jobs.EditorState2;
import app.uistate.ProgressLoadingState;
import on.c2_2;

import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class EditorStateCollector extends nk.i_2 implements uk.n_2 {


    /**
     * Holds the value passed to create; invokeSuspend casts it to EditorState2, so it must be set
     * before invokeSuspend runs.
     */
    public Object input;

    public final RemoveBackgroundMainEditorFragment fragment;

    public EditorStateCollector(RemoveBackgroundMainEditorFragment fragment, lk.f_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    /**
     * Builds a fresh collector for each value instead of reusing this one, so every run reads its
     * own input while sharing the same fragment.
     */
    @Override
    public final lk.f_2 create(Object value, lk.f_2 completion) {
        EditorStateCollector editorStateCollector = new EditorStateCollector(
                this.fragment,
                completion
        );
        editorStateCollector.input = value;
        return editorStateCollector;
    }

    /**
     * The value is cast to EditorState2 before create, so a value of any other type fails here
     * with ClassCastException; the result of invokeSuspend is returned as is.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((EditorStateCollector) create((EditorState2) value, (lk.f_2) continuation)).invokeSuspend(hk.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        mk.a_2 coroutineSuspended = mk.a_2.COROUTINE_SUSPENDED;
        aa.f_2.l(result);
        EditorState2 state = (EditorState2) input;
        int flag = RemoveBackgroundMainEditorFragment.DEFAULT_FLAG;
        RemoveBackgroundMainEditorFragment fragment = this.fragment;

        c2_2 progressFlow = fragment.getMainViewModel().progressState;
        // Copies the state's progress into the main view model unchanged, including null; the loop
        // repeats only while `i` returns false for the value just read.
        while (true) {
            Object value$iv = progressFlow.getValue();
            ProgressLoadingState progress = (ProgressLoadingState) value$iv;

            ProgressLoadingState progress1 = state.progress;
            if (progressFlow.i(value$iv, progress1)) {
                break;
            }
        }
        // A null URL leaves the previously stored resultUrl in place rather than clearing it.
        String resultUrl = state.resultUrl;
        if (resultUrl != null) {
            fragment.getMainViewModel().resultUrl = resultUrl;
        }

        hk.a0_2 unit = hk.a0_2.a;

        boolean pushSnapshot = state.pushSnapshot;
        Bitmap maskBitmap = state.maskBitmap;
        Bitmap editingBitmap = state.editingBitmap;
        // The three paths are exclusive: pushSnapshot wins over clearHistory, and the per-field
        // updates run only when neither flag is set.
        if (pushSnapshot) {
            EditorViewModel vm = fragment.getMainViewModel();
            String editingBitmapPath = state.editingBitmapPath;
            String maskBitmapPath = state.maskBitmapPath;
            Rect rect = state.cropRect;
            // The snapshot and the new bitmaps are applied only when both bitmaps are present; if
            // either is null, this branch still rewrites the editor view model's state below.
            if (editingBitmap != null && maskBitmap != null) {
                // snapshot(false) takes vm.undoStack as its undo stack and a new empty redo stack,
                // so it has to run before the two lines that null those fields; if undoStack were
                // already null, it would record an empty stack instead.
                EditorSnapshot snapshot2 = vm.snapshot(false);
                BrushActionStacks history = vm.history;
                // Recording a new snapshot drops every redo entry, so a later redo cannot replay
                // steps made before this edit.
                history.undoStack.add(snapshot2);
                history.redoStack.clear();

                vm.undoStack = null;
                vm.redoStack = null;

                c2_2 stateFlow$iv;
                while (true) {
                    stateFlow$iv = vm.editorState;
                    Object value$iv = stateFlow$iv.getValue();
                    MainEditorUiModel modelValue = (MainEditorUiModel) value$iv;
                    MainEditorUiModel modelNew = MainEditorUiModel.copy(
                            modelValue, editingBitmap, maskBitmap, rect, editingBitmapPath, maskBitmapPath, null, null,
                            false, null, 480
                    );
                    if (stateFlow$iv.i(value$iv, modelNew)) {
                        break;
                    }
                }
            }
            // This rewrite of the editor view model's state runs on every pushSnapshot, whether or
            // not both bitmaps were present.
            c2_2 stateFlow$iv2 = fragment.getEditorViewModel().editorState;
            while (true) {
                Object value$iv2 = stateFlow$iv2.getValue();
                EditorState2 stateNew = EditorState2.copy(
                        (EditorState2) value$iv2, null, null, null, null, null, null, null, null, false, false,
                        null, null, 3583
                );
                if (stateFlow$iv2.i(value$iv2, stateNew)) {
                    break;
                }
            }
        } else {
            // clearHistory starts a new history: both stacks of vm.history are emptied and the
            // view model's stacks are nulled, so the next snapshot(false) finds no undo stack and
            // records an empty one.
            boolean clearHistory = state.clearHistory;
            if (clearHistory) {
                EditorViewModel vm = fragment.getMainViewModel();
                Bitmap historyEditingBitmap = state.editingBitmap;
                String editingPath = state.editingBitmapPath;
                Bitmap historyMaskBitmap = state.maskBitmap;
                String maskPath = state.maskBitmapPath;
                BrushActionStacks history = vm.history;
                history.undoStack.clear();
                history.redoStack.clear();

                vm.undoStack = null;
                vm.redoStack = null;

                c2_2 editorFlow;
                while (true) {
                    editorFlow = vm.editorState;
                    Object value = editorFlow.getValue();
                    MainEditorUiModel initial = (MainEditorUiModel) value;
                    // Passes null for the crop rect where the pushSnapshot path passes
                    // state.cropRect, with the same final argument, 480.
                    MainEditorUiModel next = MainEditorUiModel.copy(
                            initial,
                            historyEditingBitmap,
                            historyMaskBitmap,
                            null, // cropRect
                            editingPath,
                            maskPath,
                            null,
                            null,
                            false,
                            null,
                            480   // bitmask
                    );
                    if (editorFlow.i(value, next)) {
                        break;
                    }
                }
                RemoveBackgroundEditorView editorView;
                EditorBinding binding = fragment.binding;
                // When binding or its controlRowTwo is null, the editor view is left alone;
                // otherwise its `g` receives two new empty stacks.
                if (binding != null && (editorView = (RemoveBackgroundEditorView) binding.controlRowTwo) != null) {
                    editorView.g(
                            new Stack(),
                            new Stack()
                    );
                }
                c2_2 pageStateFlow = fragment.getEditorViewModel().editorState;
                while (true) {
                    Object value = pageStateFlow.getValue();
                    EditorState2 next = EditorState2.copy(
                            (EditorState2) value, null, null, null, null, null, null, null, null, false, false,
                            null, null, 3839
                    );
                    if (pageStateFlow.i(value, next)) {
                        break;
                    }
                }
                // Returning here keeps the per-field updates below from also running for a
                // clearHistory state.
                return unit;
            }
            // Each bitmap gets its own update, made only when it is non-null; a state with just a
            // mask bitmap skips this block and runs only the mask and crop updates.
            if (!(editingBitmap == null)) {
                EditorViewModel vm = fragment.getMainViewModel();
                String editingBitmapPath = state.editingBitmapPath;

                c2_2 editorFlow;
                while (true) {
                    editorFlow = vm.editorState;
                    Object value = editorFlow.getValue();
                    MainEditorUiModel initial = (MainEditorUiModel) value;
                    MainEditorUiModel next = MainEditorUiModel.copy(
                            initial,
                            editingBitmap,      // editingBitmap
                            null,               // maskBitmap
                            null,               // cropRect
                            editingBitmapPath,  // editingBitmapPath
                            null,               // maskBitmapPath
                            null,
                            null,
                            false,
                            null,
                            502                 // bitmask
                    );

                    if (editorFlow.i(value, next)) {
                        break;
                    }
                }
            }

            if (!(maskBitmap == null)) {
                EditorViewModel vm = fragment.getMainViewModel();
                String maskBitmapPath = state.maskBitmapPath;

                c2_2 editorFlow;
                while (true) {
                    editorFlow = vm.editorState;
                    Object value = editorFlow.getValue();
                    MainEditorUiModel current = (MainEditorUiModel) value;
                    MainEditorUiModel updated = MainEditorUiModel.copy(
                            current,
                            null,             // editingBitmap
                            maskBitmap,       // maskBitmap
                            null,             // cropRect
                            null,             // editingBitmapPath
                            maskBitmapPath,   // maskBitmapPath
                            null,
                            null,
                            false,
                            null,
                            493               // bitmask
                    );

                    if (editorFlow.i(value, updated)) {
                        break;
                    }
                }
            }

            // The crop update has no null check, so it runs for every state reaching this branch
            // and passes state.cropRect to copy even when it is null.
            EditorViewModel vm = fragment.getMainViewModel();
            Rect cropRect = state.cropRect;
            c2_2 editorFlow = vm.editorState;
            while (true) {
                Object value = editorFlow.getValue();
                MainEditorUiModel initial = (MainEditorUiModel) value;
                MainEditorUiModel next = MainEditorUiModel.copy(
                        initial,
                        null,                  // editingBitmap
                        null,                  // maskBitmap
                        cropRect,              // cropRect
                        null,                  // editingBitmapPath
                        null,                  // maskBitmapPath
                        null,
                        null,
                        false,
                        null,
                        507                    // bitmask
                );
                if (editorFlow.i(value, next)) {
                    break;
                }
            }
        }

        // No step here suspends, so coroutineSuspended is never returned and every run finishes in
        // one call.
        return unit;
    }
}
