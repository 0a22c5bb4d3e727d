/*
 * Routes a click on an AlertDialogFragment button to that fragment's positive or negative
 * PopupActionCallback, chosen by the action code fixed at construction. The callback field is read
 * at click time, so a callback assigned after the listener is attached is still used. A null
 * callback makes the click do nothing, and this listener never dismisses the dialog itself.
 */
package app.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialogFragment dialog;

    public CallbackDialogClickListener(AlertDialogFragment alertDialogFragment, int action) {
        this.action = action;
        this.dialog = alertDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogFragment alertDialogFragment = this.dialog;
        // Action 0 selects the positive callback; any other value, not only 1, falls through to
        // the negative one.
        switch (this.action) {
            case 0: {
                int flag = AlertDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(alertDialogFragment, "this$0");
                PopupActionCallback popupActionCallback = alertDialogFragment.onPositiveClick;
                if (popupActionCallback != null) {
                    // getDialog() can be null when the fragment has no dialog, and the callback
                    // receives whatever it returns.
                    popupActionCallback.onAction(alertDialogFragment.getDialog());
                    return;
                }
                return;
            }
            default: {
                int flag = AlertDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(alertDialogFragment, "this$0");
                PopupActionCallback popupActionCallback = alertDialogFragment.onNegativeClick;
                if (popupActionCallback != null) {
                    popupActionCallback.onAction(alertDialogFragment.getDialog());
                    return;
                }
                return;
            }
        }
    }
}
