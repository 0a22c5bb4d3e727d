/*
 * A popup button whose label is the string resource it was given and whose press just dismisses
 * the dialog.
 */
package app.lanrevan;

import android.app.Dialog;

import app.popup.PopupActionCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogButton implements PopupActionCallback {

    public final BaseToolActivity owner;
    public final int labelRes;

    public DismissDialogButton(BaseToolActivity owner, int labelRes) {
        this.owner = owner;
        this.labelRes = labelRes;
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
        // A null dialog is tolerated: the press then does nothing, and the owner activity is used
        // only for the label.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
