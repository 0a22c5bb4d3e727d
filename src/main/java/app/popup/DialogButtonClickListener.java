/*
 * Handles the confirm and cancel buttons of a ConfirmDialogFragment: action 0 runs the onConfirm
 * callback, any other action runs onCancel, and both paths dismiss the fragment. The two paths use
 * opposite orders: confirm invokes its callback before dismissing, while cancel requests the
 * dismissal first and then invokes onCancel.
 */
package app.popup;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmDialogFragment dialog;

    public DialogButtonClickListener(ConfirmDialogFragment confirmDialogFragment, int action) {
        this.action = action;
        this.dialog = confirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialogFragment confirmDialogFragment = this.dialog;
        switch (this.action) {
            case 0: {
                int flag = ConfirmDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
                Function0 callback = confirmDialogFragment.onConfirm;
                if (callback != null) {
                    callback.invoke();
                }
                confirmDialogFragment.dismiss();
                return;
            }
            default: {
                int flag = ConfirmDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
                // Dismissal is requested before the cancel callback runs; keep this order if
                // onCancel relies on the dismiss already having been issued.
                confirmDialogFragment.dismiss();
                Function0 callback = confirmDialogFragment.onCancel;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            }
        }
    }
}
