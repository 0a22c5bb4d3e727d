/*
 * Backs one button of an error popup: it takes its label from the error's resources and, when
 * pressed, closes the dialog and passes those resources to a caller-supplied action. The kind
 * field picks only the label (retry for kind 0, close for any other value), and the press behaves
 * the same for every kind.
 */
package app.lanrevan;

import android.app.Dialog;

import app.popup.PopupActionCallback;
import app.uistate.ErrorResources;

import kotlin.jvm.functions.Function1;

public final class ButtonLabelProvider implements PopupActionCallback {

    public final BaseToolActivity context;
    public final ErrorResources source;
    public final Function1 onClick;
    public final int kind;

    public ButtonLabelProvider(ErrorResources errorResources, BaseToolActivity baseToolActivity, Function1 action, int kind) {
        this.kind = kind;
        this.source = errorResources;
        this.context = baseToolActivity;
        this.onClick = action;
    }

    @Override
    public final String getLabel() {
        int kind = this.kind;
        ErrorResources source = this.source;
        BaseToolActivity context = this.context;
        switch (kind) {
            default: {
                // A missing resource id gives an empty label instead of null, so callers never
                // receive null from getLabel for either kind.
                Number labelRes = source.getCloseLabel();
                String label = null;
                if (labelRes != null) {
                    label = context.getString(labelRes.intValue());
                }
                return label != null ? label : "";
            }
            case 0: {
                Number labelRes = source.getRetryLabel();
                String label = null;
                if (labelRes != null) {
                    label = context.getString(labelRes.intValue());
                }
                return label != null ? label : "";
            }
        }
    }

    /**
     * Closes the popup, then hands the error to the button's action.
     */
    @Override
    public final void onAction(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        this.onClick.invoke(this.source);
    }
}
