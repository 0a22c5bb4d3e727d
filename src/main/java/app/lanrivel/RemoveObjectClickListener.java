/*
 * Handles clicks on the remove-object editor's buttons, one listener per button, with the branch
 * fixed by the action code given at construction. Back, undo and redo pass a named event with the
 * session id (undo and redo also the image id) to ce.a_2.a().a.zzy before acting. Undo and redo
 * work across two layers: brush strokes in the SnapDrawingView's undoStack and redoStack, and the
 * edits in the view model's historyStack. Each operation tries these layers in a fixed order.
 * Remove shows a loading dialog and installs a callback, and the default branch hides the lazy
 * stub view.
 */
package app.lanrivel;

import android.os.Bundle;
import android.view.View;

import java.util.Stack;

import app.binding.RemoveObjectBinding;
import app.binding.VideoThumbnailBinding;
import app.lazyview.LazyStubView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

// action picks the button: 0 back, 1 undo, 2 redo, 3 remove objects, anything else hides the stub view
public final class RemoveObjectClickListener implements View.OnClickListener {
    public final int action;
    public final RemoveObjectActivity activity;

    public RemoveObjectClickListener(RemoveObjectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RemoveObjectActivity activity = this.activity;
        // action is final, so a given listener instance always runs the same branch.
        switch (action) {
            case 0:
                {
                    int requestCode = RemoveObjectActivity.REQUEST_CODE;
                    hk.p_2.h(activity, "this$0");
                    Bundle bundle = e8.s_2.f("session_id", activity.getSessionId());
                    ce.a_2.a().a.zzy("REMOVE_OBJECT_CLICK_BACK", bundle);
                    // The event is passed on before onBackPressed, which may finish the activity.
                    activity.onBackPressed();
                    return;
                }
            case 1:
                {
                    int requestCode = RemoveObjectActivity.REQUEST_CODE;
                    hk.p_2.h(activity, "this$0");
                    RemoveObjectBinding binding = activity.binding;
                    // If binding is null, hk.p_2.Q is called with the field name and, should it
                    // return, throw null raises NullPointerException; the same guard precedes
                    // every binding read below.
                    if (binding == null) {
                        hk.p_2.Q("binding");
                        throw null;
                    }
                    VideoThumbnailBinding videoThumbnail = binding.content.videoThumbnail;
                    if (videoThumbnail == null) {
                        hk.p_2.Q("binding");
                        throw null;
                    }
                    // Brush strokes take priority, and while the drawing view has any, neither the
                    // history stack nor the event is touched. Example: with two strokes drawn
                    // after an edit, the first undo pops one stroke, the second pops the other,
                    // and only the third reaches historyStack.
                    if (!((SnapDrawingView) videoThumbnail.contentView).undoStack.isEmpty()) {
                        RemoveObjectBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            hk.p_2.Q("binding");
                            throw null;
                        }
                        VideoThumbnailBinding videoThumbnail1 = binding1.content.videoThumbnail;
                        if (videoThumbnail1 == null) {
                            hk.p_2.Q("binding");
                            throw null;
                        }
                        SnapDrawingView drawingView = (SnapDrawingView) videoThumbnail1.contentView;
                        Stack undoStack = drawingView.undoStack;
                        if (!undoStack.isEmpty()) {
                            // The popped stroke goes onto redoStack so redo can restore it;
                            // invalidate redraws the view without it, and onBrushChange is invoked
                            // only when it has been set.
                            drawingView.redoStack.add(undoStack.pop());
                            drawingView.invalidate();
                            uk.a_2 callback = drawingView.onBrushChange;
                            if (callback != null) {
                                callback.invoke();
                            }
                        }
                    } else if (activity.getViewModel().historyStack.canUndo()) {
                        EditorViewModel viewModel = activity.getViewModel();
                        String sessionId = viewModel.getSessionId();
                        String imageId = viewModel.getImageId();
                        new Bundle();
                        Bundle bundle = new Bundle();
                        bundle.putString("session_id", sessionId);
                        bundle.putString("image_id", imageId);
                        ce.a_2.a().a.zzy("REMOVE_OBJECT_CLICK_UNDO", bundle);
                        // canUndo is checked again on the view model just read; a new removeJob is
                        // stored only when it still holds.
                        if (viewModel.historyStack.canUndo()) {
                            ln.q1_2 removeJob = viewModel.removeJob;
                            // An earlier removeJob is handed to its a method with null before the
                            // field is overwritten by what ej.i_2.q0 returns for the
                            // UndoLastEditCoroutine.
                            if (removeJob != null) {
                                removeJob.a(null);
                            }
                            viewModel.removeJob = ej.i_2.q0(e3.b_2.I(viewModel), null, 0, new UndoLastEditCoroutine(viewModel, null), 3);
                        }
                    }
                    return;
                }
            case 2:
                {
                    int requestCode = RemoveObjectActivity.REQUEST_CODE;
                    hk.p_2.h(activity, "this$0");
                    // Redo uses the opposite order from undo: the history redo stack is tried
                    // first, and drawing-view strokes only when it is empty. Example: with one
                    // history redo and one stroke in the view's redoStack, the first redo goes to
                    // history and the second restores the stroke.
                    if (!activity.getViewModel().historyStack.redoStack.isEmpty()) {
                        EditorViewModel viewModel = activity.getViewModel();
                        String sessionId = viewModel.getSessionId();
                        String imageId = viewModel.getImageId();
                        new Bundle();
                        Bundle bundle = new Bundle();
                        bundle.putString("session_id", sessionId);
                        bundle.putString("image_id", imageId);
                        ce.a_2.a().a.zzy("REMOVE_OBJECT_CLICK_REDO", bundle);
                        if (!viewModel.historyStack.redoStack.isEmpty()) {
                            // Unlike undo, the value returned here is not kept in removeJob, and
                            // no earlier job is acted on.
                            ej.i_2.q0(e3.b_2.I(viewModel), null, 0, new PopHistoryCoroutine(viewModel, null), 3);
                        }
                    } else {
                        RemoveObjectBinding binding = activity.binding;
                        if (binding == null) {
                            hk.p_2.Q("binding");
                            throw null;
                        }
                        VideoThumbnailBinding videoThumbnail = binding.content.videoThumbnail;
                        if (videoThumbnail == null) {
                            hk.p_2.Q("binding");
                            throw null;
                        }
                        if (!((SnapDrawingView) videoThumbnail.contentView).redoStack.isEmpty()) {
                            RemoveObjectBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                hk.p_2.Q("binding");
                                throw null;
                            }
                            VideoThumbnailBinding videoThumbnail1 = binding1.content.videoThumbnail;
                            if (videoThumbnail1 == null) {
                                hk.p_2.Q("binding");
                                throw null;
                            }
                            SnapDrawingView drawingView = (SnapDrawingView) videoThumbnail1.contentView;
                            Stack redoStack = drawingView.redoStack;
                            if (!redoStack.isEmpty()) {
                                // The stroke moves back onto undoStack, mirroring undo, so the two
                                // stacks trade strokes one at a time.
                                drawingView.undoStack.add(redoStack.pop());
                                drawingView.invalidate();
                                uk.a_2 callback = drawingView.onBrushChange;
                                if (callback != null) {
                                    callback.invoke();
                                }
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    int requestCode = RemoveObjectActivity.REQUEST_CODE;
                    hk.p_2.h(activity, "this$0");
                    // The loading dialog is shown first, then the callback is installed, then the
                    // view model's UI state is cleared.
                    String message = activity.getString(R.string.popup_loading_remove_objects);
                    hk.p_2.g(message, "getString(...)");
                    activity.showLoadingDialog(message);
                    RemoveObjectBinding binding = activity.binding;
                    if (binding == null) {
                        hk.p_2.Q("binding");
                        throw null;
                    }
                    RemoveObjectFunction function = new RemoveObjectFunction(activity, 1);
                    binding.content.setCallback(function);
                    activity.getViewModel().clearUiState();
                    return;
                }
            default:
                {
                    hk.p_2.h(activity, "this$0");
                    LazyStubView lazyView = activity.lazyView;
                    // lazyView may be null, in which case this click does nothing.
                    if (lazyView != null) {
                        lazyView.setShown(false);
                    }
                    return;
                }
        }
    }
}
