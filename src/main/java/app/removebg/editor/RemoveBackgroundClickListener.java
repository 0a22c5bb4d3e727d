/*
 * One click listener serves the editor's buttons, and the action code fixed at construction picks
 * the behaviour: 0 is edit background, 1 undo, 2 redo, 3 done, and any other value crop. Undo and
 * redo first use the editor view's own brush history. Only when that history has nothing to give
 * do they fall back to the view model's snapshot history, moving EditorSnapshot objects between
 * its undo and redo stacks and restoring the popped one on the fragment. Every branch except done
 * ends with a zzy call that carries a fixed event name and an empty Bundle.
 */
package app.removebg.editor;

import android.os.Bundle;
import android.view.View;

import java.util.Stack;

import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import app.binding.EditorBinding;
import app.billing.RemoteConfigManager;

public final class RemoveBackgroundClickListener implements View.OnClickListener {
    public final int action;
    public final RemoveBackgroundMainEditorFragment fragment;

    public RemoveBackgroundClickListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, int action) {
        this.action = action;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final void onClick(View view) {
        // snapshot stays null unless the undo or redo branch pops one; the null checks before
        // restoreParams depend on this.
        EditorSnapshot snapshot = null;
        int action = this.action;
        RemoveBackgroundMainEditorFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // When b_2.e0 returns true for the getEnableMelvoVan config value and neither the
                // view nor the view model has anything to undo, the fragment calls
                // onBrushApplied(null) and opens the background editor directly. Otherwise
                // applyChanges runs with callback code 1.
                if (com.android.billingclient.api.b_2.e0(RemoteConfigManager.getConfig().getEnableMelvoVan())) {
                    EditorBinding binding = fragment.binding;
                    if (!((RemoveBackgroundEditorView) binding.editorView).canUndo() && !fragment.getViewModel().history.canUndo()) {
                        fragment.onBrushApplied(null);
                        fragment.openEditBackground();
                    } else {
                        EditorBinding binding2 = fragment.binding;
                        ((RemoveBackgroundEditorView) binding2.editorView).applyChanges(new EditorViewCallback(fragment, 1));
                    }
                } else {
                    // When that config check fails, changes always go through applyChanges first,
                    // using callback code 0.
                    EditorBinding binding = fragment.binding;
                    ((RemoveBackgroundEditorView) binding.editorView).applyChanges(new EditorViewCallback(fragment, 0));
                }
                Bundle bundle = new Bundle();
                ce.a_2.a().a.zzy("REMOVEBG_RESULT_CLICK_EDITBG", bundle);
                return;
            }
            case 1: {
                EditorBinding binding = fragment.binding;
                // The view's own undo takes priority; the snapshot history is used only when the
                // view reports nothing to undo.
                if (((RemoveBackgroundEditorView) binding.editorView).canUndo()) {
                    EditorBinding binding2 = fragment.binding;
                    ((RemoveBackgroundEditorView) binding2.editorView).undo();
                } else {
                    EditorViewModel viewModel = fragment.getViewModel();
                    // The current state is captured before the stack is popped so that it can be
                    // pushed onto redo. It is captured even when the undo stack is empty and it
                    // then goes unused; the redo branch passes false to captureParams instead of
                    // true.
                    EditorSnapshot current = viewModel.captureParams(true);
                    BrushActionStacks history = viewModel.history;
                    Stack undoStack = history.undoStack;
                    // With an empty undo stack nothing is pushed onto redo and nothing is
                    // restored, so the click only reaches the event call below.
                    if (!undoStack.isEmpty()) {
                        snapshot = (EditorSnapshot) undoStack.pop();
                        history.redoStack.add(current);
                    }
                    if (snapshot != null) {
                        fragment.restoreParams(snapshot);
                    }
                }
                Bundle bundle = new Bundle();
                ce.a_2.a().a.zzy("REMOVEBG_RESULT_CLICK_UNDO", bundle);
                return;
            }
            case 2: {
                EditorBinding binding = fragment.binding;
                // Reads the brush view's redoActions list directly to decide whether the view can
                // redo. If it cannot, the branch mirrors undo with the stacks swapped: pop from
                // redo and push the current snapshot onto undo.
                if (!((BrushImageView) ((RemoveBackgroundEditorView) binding.editorView).binding.brushImageView).redoActions.isEmpty()) {
                    EditorBinding binding2 = fragment.binding;
                    ((RemoveBackgroundEditorView) binding2.editorView).redo();
                } else {
                    EditorViewModel viewModel = fragment.getViewModel();
                    EditorSnapshot current = viewModel.captureParams(false);
                    BrushActionStacks history = viewModel.history;
                    Stack redoStack = history.redoStack;
                    if (!redoStack.isEmpty()) {
                        snapshot = (EditorSnapshot) redoStack.pop();
                        history.undoStack.add(current);
                    }
                    if (snapshot != null) {
                        fragment.restoreParams(snapshot);
                    }
                }
                Bundle bundle = new Bundle();
                ce.a_2.a().a.zzy("REMOVEBG_RESULT_CLICK_REDO", bundle);
                return;
            }
            case 3: {
                // Done is passed entirely to the fragment and, unlike the other buttons, makes no
                // event call here.
                fragment.onDoneClick();
                return;
            }
            default: {
                // The brush is disabled before the pending changes are applied with callback code
                // 6.
                fragment.setBrushEnabled(false);
                EditorBinding binding = fragment.binding;
                ((RemoveBackgroundEditorView) binding.editorView).applyChanges(new EditorViewCallback(fragment, 6));
                Bundle bundle = new Bundle();
                ce.a_2.a().a.zzy("REMOVEBG_RESULT_CLICK_CROP", bundle);
                return;
            }
        }
    }
}
