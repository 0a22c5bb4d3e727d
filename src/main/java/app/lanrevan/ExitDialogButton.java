/*
 * A popup button for an error popup whose press depends on the error type: API and NETWORK errors
 * go to the confirm callback, a SERVER_OUTAGE finishes the owning activity, and any other type
 * just dismisses the dialog. The label is always the given string resource.
 */
package app.lanrevan;

import android.app.Dialog;

import app.popup.PopupActionCallback;
import app.uistate.ErrorType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ExitDialogButton implements PopupActionCallback {

    public final BaseToolActivity owner;
    public final int labelRes;
    public final ErrorType errorType;
    public final Function1 onConfirm;

    public ExitDialogButton(BaseToolActivity owner, int labelRes, ErrorType errorType, Function1 onConfirm) {
        this.owner = owner;
        this.labelRes = labelRes;
        this.errorType = errorType;
        this.onConfirm = onConfirm;
    }

    @Override
    public final String getLabel() {
        int labelRes = this.labelRes;
        BaseToolActivity owner = this.owner;
        String label = owner.getString(labelRes);

        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        return label;
    }

    @Override
    public final void onAction(Dialog dialog) {
        ErrorType retryableType = ErrorType.API;
        ErrorType errorType = this.errorType;
        BaseToolActivity owner = this.owner;
        // For API and NETWORK the dialog is not dismissed here; it is handed to onConfirm, and if
        // onConfirm is null the press does nothing.
        if (errorType != retryableType) {
            retryableType = ErrorType.NETWORK;
            if (errorType != retryableType) {
                if (errorType == ErrorType.SERVER_OUTAGE) {
                    owner.finish();
                } else if (dialog != null) {
                    dialog.dismiss();
                }
            } else {
                Function1 callback = this.onConfirm;
                if (callback != null) {
                    callback.invoke(dialog);
                }
            }
        } else {
            Function1 callback = this.onConfirm;
            if (callback != null) {
                callback.invoke(dialog);
            }
        }
    }
}
