/*
 * A popup button for an update prompt that opens a URL with an ACTION_VIEW intent when pressed.
 * Kind 0 takes the force-update label and any other kind the update-available label; the press is
 * identical for all kinds.
 */
package app.lanrevan;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.popup.PopupActionCallback;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;

public final class OpenUrlDialogButton implements PopupActionCallback {

    public final int kind;
    public final BaseToolActivity context;
    /**
     * Read only on press; the label never depends on it.
     */
    public final String url;

    public OpenUrlDialogButton(BaseToolActivity baseToolActivity, String url, int kind) {
        this.kind = kind;
        this.context = baseToolActivity;
        this.url = url;
    }

    @Override
    public final String getLabel() {
        int kind = this.kind;
        BaseToolActivity context = this.context;
        switch (kind) {
            default: {
                String label = context.getString(R.string.popup_update_available_btn_update);

                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }
            case 0: {
                String label = context.getString(R.string.popup_force_update_btn_update);

                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }
        }
    }

    @Override
    public final void onAction(Dialog dialog) {
        // The dialog argument is ignored, so this press does not dismiss it.
        int kind = this.kind;
        String url = this.url;
        BaseToolActivity context = this.context;
        switch (kind) {
            default: {
                // If no installed app can handle the view intent, startActivity throws
                // ActivityNotFoundException, which this method does not catch.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
            case 0: {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
        }
    }
}
