/*
 * Dispatches the buttons of SavedImageDialogFragment by action code: 0 dismisses and then runs
 * onClose, 1 runs onAction, 2 runs onSecondary, 3 opens the paywall with source
 * "download_image_banner", and any other value runs onRetry. Only action 0 dismisses here; the
 * other paths leave the dialog open, so any closing for them has to happen in their callbacks or
 * elsewhere. Each callback is read at click time and skipped when null.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import app.paywall.PaywallIntents;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class UpsellDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SavedImageDialogFragment dialog;

    public UpsellDialogClickListener(SavedImageDialogFragment savedImageDialogFragment, int action) {
        this.action = action;
        this.dialog = savedImageDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        SavedImageDialogFragment savedImageDialogFragment = this.dialog;
        switch (this.action) {
            case 0: {
                int flag = SavedImageDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(savedImageDialogFragment, "this$0");
                // Dismissal is requested before onClose runs, so onClose follows the close instead
                // of preceding it.
                savedImageDialogFragment.dismiss();
                Function0 callback = savedImageDialogFragment.onClose;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            }
            case 1: {
                int flag = SavedImageDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(savedImageDialogFragment, "this$0");
                Function0 callback = savedImageDialogFragment.onAction;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            }
            case 2: {
                int flag = SavedImageDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(savedImageDialogFragment, "this$0");
                Function0 callback = savedImageDialogFragment.onSecondary;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            }
            case 3: {
                int flag = SavedImageDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(savedImageDialogFragment, "this$0");
                int defaultValue = PremiumPlanActivity.defaultValue;
                // requireContext throws if the fragment is no longer attached, so this path needs
                // the dialog still attached.
                Context requireContext = savedImageDialogFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                savedImageDialogFragment.startActivity(PaywallIntents.newIntent(requireContext, "download_image_banner", null, 12));
                return;
            }
            default: {
                int flag = SavedImageDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(savedImageDialogFragment, "this$0");
                // Any code outside 0 to 3, negatives included, lands here and triggers onRetry.
                Function0 callback = savedImageDialogFragment.onRetry;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            }
        }
    }
}
