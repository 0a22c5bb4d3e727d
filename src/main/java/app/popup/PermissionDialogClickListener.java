/*
 * Handles the two buttons of a ConfirmDialog used for a permission prompt. Action 0 hands a cancel
 * event name to ce.a_2.a().a.zzy and dismisses. Any other action hands a go-to-settings event
 * name, dismisses, then runs the dialog's listener if one is set. Each event name is passed with
 * an empty Bundle. When the listener is null, the settings button just closes the dialog.
 */
package app.popup;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmDialog dialog;

    public PermissionDialogClickListener(ConfirmDialog confirmDialog, int action) {
        this.action = action;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        switch (this.action) {
            case 0: {
                int flag = ConfirmDialog.defaultCode;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                Bundle bundle = new Bundle();
                ce.a_2.a().a.zzy("POPUP_PERMISSION_CLICK_CANCEL", bundle);
                confirmDialog.dismiss();
                return;
            }
            default: {
                int flag = ConfirmDialog.defaultCode;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                Bundle bundle = new Bundle();
                ce.a_2.a().a.zzy("POPUP_PERMISSION_CLICK_GO_SETTING", bundle);
                confirmDialog.dismiss();
                // The listener is read after dismiss is requested, so it runs once the dialog has
                // been asked to close.
                Function0 listener = confirmDialog.listener;
                if (listener != null) {
                    listener.invoke();
                    return;
                }
                return;
            }
        }
    }
}
