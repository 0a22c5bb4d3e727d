/*
 * Handles three buttons of SelectTierDialog. Action 0 only dismisses. Action 1 records a tier tap
 * with tier "high" and then runs the dialog's no-argument listener. Any other action records a tap
 * with tier "pro" and passes the current Dialog to the one-argument callback. Each tap builds a
 * Bundle with the session id, then adds what c3.p_2.R returns for the tier and service_mode pairs.
 * That Bundle goes to ce.a_2.a().a.zzy under POPUP_SELECT_TIER_TAP. Every path dismisses last.
 */
package app.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TierDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SelectTierDialog dialog;

    public TierDialogClickListener(SelectTierDialog selectTierDialog, int action) {
        this.action = action;
        this.dialog = selectTierDialog;
    }

    @Override
    public final void onClick(View view) {
        SelectTierDialog selectTierDialog = this.dialog;
        switch (this.action) {
            case 0: {
                int flag = SelectTierDialog.defaultCode;
                Intrinsics.checkNotNullParameter(selectTierDialog, "this$0");
                selectTierDialog.dismiss();
                return;
            }
            case 1: {
                int flag = SelectTierDialog.defaultCode;
                Intrinsics.checkNotNullParameter(selectTierDialog, "this$0");
                String sessionId = (String) selectTierDialog.sessionId.getValue();
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair("tier", "high");
                pairs[1] = new Pair("service_mode", "remove_object");
                new Bundle();
                Bundle bundle = new Bundle();
                String sessionValue;
                // A null session id is stored as an empty string, so session_id is present in
                // every tap event.
                if (sessionId != null) {
                    sessionValue = sessionId;
                } else {
                    sessionValue = "";
                }
                bundle.putString("session_id", sessionValue);
                // putAll runs after session_id is set, so any session_id key in the added Bundle
                // would replace it.
                bundle.putAll(c3.p_2.R(pairs));
                ce.a_2.a().a.zzy("POPUP_SELECT_TIER_TAP", bundle);
                Function0 listener = selectTierDialog.listener;
                if (listener != null) {
                    listener.invoke();
                }
                // The listener runs before dismissal is requested.
                selectTierDialog.dismiss();
                return;
            }
            default: {
                int flag = SelectTierDialog.defaultCode;
                Intrinsics.checkNotNullParameter(selectTierDialog, "this$0");
                String sessionId = (String) selectTierDialog.sessionId.getValue();
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair("tier", "pro");
                pairs[1] = new Pair("service_mode", "remove_object");
                new Bundle();
                Bundle bundle = new Bundle();
                String sessionValue = sessionId != null ? sessionId : "";
                bundle.putString("session_id", sessionValue);
                bundle.putAll(c3.p_2.R(pairs));
                ce.a_2.a().a.zzy("POPUP_SELECT_TIER_TAP", bundle);
                // The pro callback needs a live Dialog. If getDialog() returns null, the callback
                // is skipped, but the event is still logged and dismiss still runs.
                Dialog dialog = selectTierDialog.getDialog();
                if (dialog != null) {
                    Function1 callback = selectTierDialog.callback;
                    if (callback != null) {
                        callback.invoke(dialog);
                    }
                }
                selectTierDialog.dismiss();
                return;
            }
        }
    }
}
