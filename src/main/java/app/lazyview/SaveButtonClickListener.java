/*
 * Forwards a click on any view to the save button's own click callback.
 */
package app.lazyview;

import android.view.View;

import ixvelio.app.remove.customview.SaveButton;
import kotlin.jvm.functions.Function0;

public final class SaveButtonClickListener implements View.OnClickListener {
    public final int type;
    public final SaveButton saveButton;

    public SaveButtonClickListener(SaveButton saveButton, int type) {
        this.type = type;
        this.saveButton = saveButton;
    }

    @Override
    public final void onClick(View view) {
        // Both branches behave alike for every type; the callback is read at click time, so one
        // assigned after this listener was attached still runs, and a null callback makes the
        // click do nothing.
        switch (type) {
            case 0: {
                SaveButton saveButton = (SaveButton) this.saveButton;
                Function0 listener = saveButton.clickListener;
                if (listener != null) {
                    listener.invoke();
                }
                return;
            }
            default: {
                SaveButton saveButton = (SaveButton) this.saveButton;
                Function0 listener = saveButton.clickListener;
                if (listener != null) {
                    listener.invoke();
                }
                return;
            }
        }
    }
}
