/*
 * Routes clicks from the sky editor's buttons to one shared handler and picks the behaviour by the
 * action code given at construction. Code 0 starts mask, detection and background-category work on
 * the view model. Codes 1 and 2 move entries between the undo and redo stacks and republish the
 * state. Code 3 asks for confirmation before reverting, and any other code leaves the screen.
 * Undo, redo and revert also log analytics events.
 */
package ixvelio.app.remove.screen.skywizard;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.os.Bundle;
import android.view.View;

import app.lanrevan.BaseToolActivity;

import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import ixvelio.app.remove.R;

public final class SkyWizardClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; values outside 0 to 3 fall through to the back action.
     */
    public final int action;

    public final SkyWizardActivity activity;

    public SkyWizardClickListener(SkyWizardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SkyWizardActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SkyWizardViewModel viewModel = activity.getToolViewModel();
                viewModel.getClass();
                // Each job is launched on its own in the view model's scope, so they run
                // concurrently, none waits for another, and they are cancelled with that scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyMaskBitmapCoroutine(viewModel, null));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SkyWizardDetectCoroutine(viewModel, null));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBackgroundCategoriesCoroutine(viewModel, null));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SkyWizardViewModel viewModel2 = activity.getToolViewModel();
                Stack<String> stack = viewModel2.undoStack;
                // An empty undo stack leaves both stacks and the state unchanged, but the undo
                // event below is still logged.
                if (!stack.isEmpty()) {
                    String pop = stack.pop();
                    // Moving the popped entry onto the redo stack is what lets redo restore it
                    // later.
                    viewModel2.redoStack.push(pop);
                    MutableStateFlow mutableStateFlow = viewModel2.uiState;
                    Object value;
                    // The loop re-reads the state and retries until compareAndSet succeeds, so an
                    // update from another writer isn't overwritten. The copy carries the undo
                    // stack's new top, or null when the stack is empty. With undo [A, B, C], C is
                    // popped, redo holds [C] and B becomes current; with only [A], the value
                    // becomes null.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, SkyWizardUiModel.copy$default((SkyWizardUiModel) value, null, null, null, 0, (String) CollectionsKt.lastOrNull(stack), 0.0f, 0.0f, null, null, null, false, false, null, 8175)));
                }
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SKY_EDITOR_CLICK_UNDO", bundle);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SkyWizardViewModel viewModel3 = activity.getToolViewModel();
                Stack<String> stack2 = viewModel3.redoStack;
                if (!stack2.isEmpty()) {
                    String pop2 = stack2.pop();
                    Stack<String> stack3 = viewModel3.undoStack;
                    // Pushing onto the undo stack makes the redone entry its top, so the state
                    // below receives exactly the entry popped here: undo [A, B] and redo [C]
                    // become undo [A, B, C] and redo [].
                    stack3.push(pop2);
                    MutableStateFlow mutableStateFlow2 = viewModel3.uiState;
                    Object value2;
                    do {
                        value2 = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value2, SkyWizardUiModel.copy$default((SkyWizardUiModel) value2, null, null, null, 0, (String) CollectionsKt.lastOrNull(stack3), 0.0f, 0.0f, null, null, null, false, false, null, 8175)));
                }
                Bundle bundle2 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SKY_EDITOR_CLICK_REDO", bundle2);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String string = activity.getString(R.string.popup_revert_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = activity.getString(R.string.popup_revert_body);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = activity.getString(R.string.popup_revert_button);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // The confirm action is a SkyWizardClickAction for this activity and the cancel
                // action is the shared RevertCancelAction instance, so nothing is reverted until
                // the user confirms.
                BaseToolActivity.showConfirmDialogDefaults(activity, string, string2, string3, new SkyWizardClickAction(activity, 0), RevertCancelAction.CANCEL_ACTION, 4);
                // Both events are logged as soon as the dialog opens, whatever the user then
                // chooses.
                Bundle bundle3 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SKY_EDITOR_CLICK_REVERT", bundle3);
                Bundle bundle4 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SKY_EDITOR_REVERT_LAUNCH", bundle4);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
        }
    }
}
