/*
 * Routes clicks on the photo editor's buttons by the index given at construction: 0 goes back, 1
 * asks to confirm a revert, 2 closes the crop tool, 3 applies the crop, 4 undoes and any other
 * value redoes. Undo and redo walk the view model's HistoryStack. They move entries between its
 * undo and redo stacks, apply the first state that resolves, then refresh the history buttons.
 * Every branch except back passes a named event with an empty Bundle to the analytics holder.
 */
package editor.ui;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHolder;
import app.util.HistoryStack;
import collections.CollectionUtils;
import coroutines.CoroutineLauncher;
import dialog.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.LifecycleScopes;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.EditorState;

import java.util.ArrayList;
import java.util.Stack;

public final class EditorClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick, so one listener class serves several buttons.
     */
    public final int index;
    public final EditorActivity activity;

    public EditorClickListener(EditorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        EditorActivity editorActivity = this.activity;
        switch (index) {
            case 0: {
                int stable = EditorActivity.$stable;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                editorActivity.onBackPressed();
                return;
            }
            case 1: {
                int stable = EditorActivity.$stable;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsHolder.getInstance().a.zzy("LOCAL_EDITOR_CLICK_RESET", bundle);
                String title = editorActivity.getString(R.string.popup_revert_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String body = editorActivity.getString(R.string.popup_revert_body);
                Intrinsics.checkNotNullExpressionValue(body, "getString(...)");
                String button = editorActivity.getString(R.string.popup_revert_button);
                Intrinsics.checkNotNullExpressionValue(button, "getString(...)");
                // The three revert strings fill a confirm dialog, and EditorActionCallback with
                // index 2 and NoOpAction.INSTANCE are handed over as its actions. This branch
                // changes no editor state itself.
                DialogUtils.showConfirmDialog(editorActivity, title, body, button,
                        new EditorActionCallback(editorActivity, 2), NoOpAction.INSTANCE, 4);
                return;
            }
            case 2: {
                int stable = EditorActivity.$stable;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                // A null crop state is how this branch closes the crop tool, where branch 3
                // launches ApplyCropCoroutine instead.
                editorActivity.getViewModel().setCropState(null);
                Bundle bundle = new Bundle();
                AnalyticsHolder.getInstance().a.zzy("LOCAL_EDITOR_CLICK_CROP_CLOSE", bundle);
                return;
            }
            case 3: {
                int stable = EditorActivity.$stable;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(editorActivity), null, 0,
                        new ApplyCropCoroutine(editorActivity, null), 3);
                Bundle bundle = new Bundle();
                AnalyticsHolder.getInstance().a.zzy("LOCAL_EDITOR_CLICK_CROP_APPLY", bundle);
                return;
            }
            case 4: {
                int stable = EditorActivity.$stable;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                EditorViewModel viewModel = editorActivity.getViewModel();
                // Step back through the undo history until a state can be restored
                while (true) {
                    // The check runs on a copy of the undo stack with one element removed, so the
                    // real history is untouched until it is known a step back is possible.
                    ArrayList list = CollectionUtils.toArrayList(viewModel.history.undoStack);
                    if (!list.isEmpty()) {
                        list.remove(com.facebook.internal.y_2.e0(list));
                    }
                    // If the shortened copy holds nothing restorable, the loop stops before moving
                    // anything, so the history and the shown state stay as they were.
                    if (!viewModel.hasRestorableState(list)) {
                        break;
                    }
                    HistoryStack history = viewModel.history;
                    Stack undoStack = history.undoStack;
                    if (!undoStack.isEmpty()) {
                        history.redoStack.add(undoStack.pop());
                    }
                    Object top = undoStack.peek();
                    Intrinsics.checkNotNullExpressionValue(top, "peek(...)");
                    // Example: with undo stack [A, B, C], C moves to redo and B is resolved. If B
                    // resolves to null, the loop repeats, moving B to redo and trying A, so
                    // unrestorable entries are skipped.
                    EditorState state = viewModel.resolveState((EditorState) top);
                    if (state != null) {
                        viewModel.applyState(state, true);
                        break;
                    }
                }
                // Runs after either exit from the loop, so the buttons match the stacks even when
                // nothing was undone.
                editorActivity.updateHistoryButtons();
                Bundle bundle = new Bundle();
                AnalyticsHolder.getInstance().a.zzy("LOCAL_EDITOR_CLICK_UNDO", bundle);
                return;
            }
            // Every index other than 0 to 4 lands here.
            default: {
                int stable = EditorActivity.$stable;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                EditorViewModel viewModel = editorActivity.getViewModel();
                // Move forward through the redo history until a state can be restored
                while (viewModel.hasRestorableState(viewModel.history.redoStack)) {
                    HistoryStack history = viewModel.history;
                    Stack redoStack = history.redoStack;
                    boolean hasRedo = !redoStack.isEmpty();
                    Stack undoStack = history.undoStack;
                    if (hasRedo) {
                        undoStack.add(redoStack.pop());
                    }
                    Object top = undoStack.peek();
                    Intrinsics.checkNotNullExpressionValue(top, "peek(...)");
                    // A null result leaves the moved entry on the undo stack and tries the next
                    // redo entry. The loop ends at the first state that applies, or when the redo
                    // stack holds nothing restorable.
                    EditorState state = viewModel.resolveState((EditorState) top);
                    if (state != null) {
                        viewModel.applyState(state, true);
                        break;
                    }
                }
                editorActivity.updateHistoryButtons();
                Bundle bundle = new Bundle();
                AnalyticsHolder.getInstance().a.zzy("LOCAL_EDITOR_CLICK_REDO", bundle);
                return;
            }
        }
    }
}
