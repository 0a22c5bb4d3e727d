/*
 * Supplies a popup button that only dismisses its dialog, with a label chosen by kind: cancel for
 * 0 and OK otherwise. Kind 1 and every other non-zero kind read the OK string through a cast
 * owner, so the owner must be an AnimeResultActivity for kind 1 and an EnhanceImageActivity for
 * any other non-zero kind.
 */
package app.lanrevan;

import android.app.Dialog;

import app.popup.PopupActionCallback;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class CancelOrOkDialogButton implements PopupActionCallback {

    public final BaseToolActivity owner;
    public final int kind;

    public CancelOrOkDialogButton(BaseToolActivity baseToolActivity, int kind) {
        this.kind = kind;
        this.owner = baseToolActivity;
    }

    @Override
    public final String getLabel() {
        int kind = this.kind;
        BaseToolActivity owner = this.owner;
        switch (kind) {
            default: {
                // The cast throws ClassCastException if the owner is some other activity; kind 0
                // avoids any cast.
                String label = ((EnhanceImageActivity) owner).getString(R.string.common_ok);

                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }
            case 1: {
                String label = ((AnimeResultActivity) owner).getString(R.string.common_ok);

                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }
            case 0: {
                String label = owner.getString(R.string.common_cancel);

                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }
        }
    }

    @Override
    public final void onAction(Dialog dialog) {
        // Every kind behaves the same here: the dialog is dismissed if present and nothing else
        // runs, so a null dialog makes the press a no-op.
        switch (this.kind) {
            default: {
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 0: {
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
