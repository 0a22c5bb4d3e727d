/*
 * Contract for a dialog button action that receives the dialog it was pressed in and supplies a
 * label.
 */
package app.popup;

import android.app.Dialog;

public interface PopupActionCallback {
    void onAction(Dialog dialog);

    String getLabel();
}
