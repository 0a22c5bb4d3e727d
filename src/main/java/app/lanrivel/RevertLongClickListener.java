/*
 * Handles a long press. It always logs REMOVE_OBJECT_CLICK_REVERT to Firebase Analytics with the
 * session id, then checks the view model's history. When an undo is possible, it logs the popup
 * launch and opens a confirm dialog built from three string resources, with two RemoveObjectAction
 * callbacks (codes 1 and 2). The boolean returned tells Android whether the press was consumed.
 */
package app.lanrivel;

import android.os.Bundle;
import android.view.View;

import app.lanrevan.BaseToolActivity;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class RevertLongClickListener implements View.OnLongClickListener {
    public final RemoveObjectActivity activity;

    public RevertLongClickListener(RemoveObjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int requestCode = RemoveObjectActivity.REQUEST_CODE;
        RemoveObjectActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Bundle bundle = e8.s_2.f("session_id", activity.getSessionId());
        // Logged before the canUndo check, so the click event is sent even when there is nothing
        // to revert.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_CLICK_REVERT", bundle);
        if (activity.getViewModel().historyStack.canUndo()) {
            Bundle bundle1 = e8.s_2.f("session_id", activity.getSessionId());
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_REVERT_LAUNCH", bundle1);
            String title = activity.getString(R.string.popup_revert_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String body = activity.getString(R.string.popup_revert_body);
            Intrinsics.checkNotNullExpressionValue(body, "getString(...)");
            String button = activity.getString(R.string.popup_revert_button);
            Intrinsics.checkNotNullExpressionValue(button, "getString(...)");
            BaseToolActivity.showConfirmDialogDefaults(activity, title, body, button, new RemoveObjectAction(activity, 1), new RemoveObjectAction(activity, 2), 4);
        }
        // canUndo is read again here; true marks the long press as consumed, while false leaves it
        // unconsumed and no dialog has been shown.
        return activity.getViewModel().historyStack.canUndo();
    }
}
