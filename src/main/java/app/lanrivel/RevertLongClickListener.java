package app.lanrivel;

import android.os.Bundle;
import android.view.View;

import app.lanrevan.BaseToolActivity;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class RevertLongClickListener implements View.OnLongClickListener {
    public final RemoveObjectActivity activity;

    public RevertLongClickListener(RemoveObjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int requestCode = RemoveObjectActivity.REQUEST_CODE;
        RemoveObjectActivity activity = this.activity;
        hk.p_2.h(activity, "this$0");
        Bundle bundle = e8.s_2.f("session_id", activity.getSessionId());
        // The revert click is logged even when there is nothing to revert.
        ce.a_2.a().a.zzy("REMOVE_OBJECT_CLICK_REVERT", bundle);
        // The confirm dialog only opens when there is history to undo.
        if (activity.getViewModel().historyStack.canUndo()) {
            Bundle bundle1 = e8.s_2.f("session_id", activity.getSessionId());
            ce.a_2.a().a.zzy("POPUP_REVERT_LAUNCH", bundle1);
            String title = activity.getString(R.string.popup_revert_title);
            hk.p_2.g(title, "getString(...)");
            String body = activity.getString(R.string.popup_revert_body);
            hk.p_2.g(body, "getString(...)");
            String button = activity.getString(R.string.popup_revert_button);
            hk.p_2.g(button, "getString(...)");
            BaseToolActivity.showConfirmDialogDefaults(activity, title, body, button, new RemoveObjectAction(activity, 1), new RemoveObjectAction(activity, 2), 4);
        }
        // Returning canUndo consumes the long press only when a revert was offered. With no
        // history, the press is not consumed.
        return activity.getViewModel().historyStack.canUndo();
    }
}
