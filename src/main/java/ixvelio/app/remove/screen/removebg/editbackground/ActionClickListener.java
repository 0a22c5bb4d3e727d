/*
 * Routes the edit-background screen's toolbar clicks to one of five actions, chosen by the type
 * fixed at construction: go back, open an external editor app, hide the banner, undo, or redo.
 * Undo and redo move HistoryParams entries between the view model's undoStack and redoStack. The
 * entry left on top of undoStack is then written into the view model's state flow with a
 * compare-and-set loop. Back, undo and redo each log an analytics event; for undo and redo it is
 * logged even when the stack had nothing to move.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.lanrevan.BaseToolActivity;
import appcontext.AppContextHolder;
import databinding.FragmentEditBackgroundBinding;
import kotlin.Unit;
import app.util.ContextHolder;
import app.util.IxveLioUtils;

import java.util.List;
import java.util.Stack;

import ixvelio.app.remove.IxveLioApplication;

/**
 * One instance is made per button, and the type picks the action, so the same class serves every
 * toolbar button.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 is back, 1 is external editor, 2 is hide banner and 3 is undo; any other value, negative
     * ones included, falls through to redo.
     */
    public final int type;
    public final EditBackgroundFragment fragment;

    public ActionClickListener(EditBackgroundFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                onBackClick(this.fragment, view);
                break;
            case 1:
                onOpenExternalEditorClick(this.fragment, view);
                break;
            case 2:
                onHideBannerClick(this.fragment, view);
                break;
            case 3:
                onUndoClick(this.fragment, view);
                break;
            default:
                onRedoClick(this.fragment, view);
                break;
        }
    }

    /**
     * Pops the fragment's navigation back stack and then logs the back-click event.
     */
    private static void onBackClick(EditBackgroundFragment fragment, View view) {
        int i = EditBackgroundFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavHostFragment.findNavController(fragment).popBackStack();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_CLICK_BACK", new Bundle());
    }

    /**
     * Moves the newest redo entry back onto undoStack and makes it the current state. Redo is only
     * possible after an undo has filled redoStack.
     */
    private static void onRedoClick(EditBackgroundFragment fragment, View view) {
        int i = EditBackgroundFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EditBackgroundViewModel viewModel = fragment.getViewModel();
        Stack stack2 = viewModel.redoStack;
        // With an empty redoStack nothing changes, but the event is still logged below.
        if (!stack2.isEmpty()) {
            Stack stack = viewModel.undoStack;
            // After the push, the top of undoStack is the entry that was just redone, so peek
            // returns it.
            stack.add(stack2.pop());
            HistoryParams historyParams = (HistoryParams) stack.peek();
            MutableStateFlow mutableStateFlow;
            Object obj;
            EditBackgroundUiModel uiModel;
            int intValue;
            // retry until the state update is not overwritten by a concurrent one
            do {
                mutableStateFlow = viewModel.state;
                obj = mutableStateFlow.getValue();
                uiModel = (EditBackgroundUiModel) obj;
                // Recomputes the selected tab index from the group in the entry's selected pair.
                // For example, with backgroundTypes [A, B, C] and a pair whose first is B, the
                // index is 1.
                List list = ((EditBackgroundUiModel) mutableStateFlow.getValue()).backgroundTypes;
                intValue = 0;
                if (list != null) {
                    Pair selectedItem = historyParams.selectedItemId;
                    Integer num = list.indexOf(selectedItem != null ? (BackgroundGroup) selectedItem.getFirst() : null);
                    // A group that is not in the list, a null pair or a null list all give index
                    // 0.
                    if (num.intValue() != -1) {
                        intValue = num.intValue();
                    }
                }
            } while (!mutableStateFlow.compareAndSet(obj, EditBackgroundUiModel.copy$default(uiModel, null, null, intValue, historyParams.selectedItemId, historyParams.opacity, historyParams.blur, null, null, false, historyParams.objectInfo, historyParams.backgroundInfo, null, 2499)));
        }
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_CLICK_REDO", new Bundle());
    }

    /**
     * Undoes one step by moving the top of undoStack onto redoStack and applying the entry that is
     * now on top.
     */
    private static void onUndoClick(EditBackgroundFragment fragment, View view) {
        int i = EditBackgroundFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EditBackgroundViewModel viewModel = fragment.getViewModel();
        Stack stack = viewModel.undoStack;
        // Requires more than one entry, so the bottom entry always stays as the base state and
        // peek below never runs on an empty stack.
        if (stack.size() > 1) {
            Stack stack2 = viewModel.redoStack;
            stack2.add(stack.pop());
            // This entry is the state before the undone step, and it is applied exactly as redo
            // applies its entry.
            HistoryParams historyParams = (HistoryParams) stack.peek();
            MutableStateFlow mutableStateFlow;
            Object obj;
            EditBackgroundUiModel uiModel;
            int intValue;
            // retry until the state update is not overwritten by a concurrent one
            do {
                mutableStateFlow = viewModel.state;
                obj = mutableStateFlow.getValue();
                uiModel = (EditBackgroundUiModel) obj;
                List list = ((EditBackgroundUiModel) mutableStateFlow.getValue()).backgroundTypes;
                intValue = 0;
                if (list != null) {
                    Pair selectedItem = historyParams.selectedItemId;
                    Integer num = list.indexOf(selectedItem != null ? (BackgroundGroup) selectedItem.getFirst() : null);
                    if (num.intValue() != -1) {
                        intValue = num.intValue();
                    }
                }
            } while (!mutableStateFlow.compareAndSet(obj, EditBackgroundUiModel.copy$default(uiModel, null, null, intValue, historyParams.selectedItemId, historyParams.opacity, historyParams.blur, null, null, false, historyParams.objectInfo, historyParams.backgroundInfo, null, 2499)));
        }
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_CLICK_UNDO", new Bundle());
    }

    /**
     * Launches the editor app through a custom-scheme VIEW intent, adding the photo URI when there
     * is one; if that launch throws, it tries the store page instead.
     */
    private static void onOpenExternalEditorClick(EditBackgroundFragment fragment, View view) {
        Object result;
        int i = EditBackgroundFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Uri uriFromExtern = null;
        FragmentActivity activity = fragment.getActivity();
        BaseToolActivity baseToolActivity = activity instanceof BaseToolActivity ? (BaseToolActivity) activity : null;
        // The EDITING_PHOTO_URI preference is read only when this check on the activity's
        // sample-image flag returns false. A missing or non-BaseToolActivity activity passes null
        // to it.
        if (!com.android.billingclient.api.b_2.e0(baseToolActivity != null ? Boolean.valueOf(baseToolActivity.isSampleImage) : null)) {
            IxveLioApplication application = IxveLioApplication.instance;
            uriFromExtern = Uri.parse(IxveLioUtils.getStringPref(AppContextHolder.getApplication(), "EDITING_PHOTO_URI"));
        }
        Context context = ((ContextHolder) fragment.getEditStateHelper()).context;
        String str = "bgeditor://edit";
        // With no URI, the bare edit link is used and the editor opens with no image.
        if (uriFromExtern != null) {
            str = a2.t_2.g("bgeditor://edit?uri=", uriFromExtern);
        }
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A plain return on success, so the store page is opened only when startActivity threw,
        // for example because no app handles the scheme.
        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) == null) {
            return;
        }
        // the editor app could not be opened, show its store page instead
        try {
            // A failure here is caught and recorded, and nothing is shown to the user.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.bgeditor")));
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
    }

    /**
     * Hides the banner on every click without logging anything. It needs the fragment's binding,
     * so it must run while the view exists.
     */
    private static void onHideBannerClick(EditBackgroundFragment fragment, View view) {
        int i = EditBackgroundFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentEditBackgroundBinding removeBgEditorBinding = fragment.binding;
        // Throws if the binding is null, as it is after the fragment's view has been destroyed.
        Intrinsics.checkNotNull(removeBgEditorBinding);
        ConstraintLayout magicCutBanner = removeBgEditorBinding.magicCutBanner;
        Intrinsics.checkNotNullExpressionValue(magicCutBanner, "magicCutBanner");
        // 8 is View.GONE, so the banner also gives up its layout space.
        magicCutBanner.setVisibility(8);
    }
}
