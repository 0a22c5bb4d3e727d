/*
 * Routes clicks from the enhance suggestion popup: one listener class serves several buttons, and
 * the actionId fixed at construction picks the branch that onClick runs against the shared dialog.
 * Id 0 dismisses the dialog, 1 builds a premium intent and starts it through the dialog's
 * premiumLauncher, 2 asks the current billing state for a standard launch on the hosting activity,
 * and 3 has the dialog's view model save the image. Any other id takes the default branch. Each
 * branch logs its own Firebase Analytics event with an empty bundle only after its action, so an
 * action that throws logs nothing.
 */
package app.enhance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ads2.BillingState;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.home.HomeComposeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import paywall.PaywallIntents;

public final class EnhancePopupClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 3 have their own cases, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int actionId;
    public final EnhancePopupDialog dialog;

    public EnhancePopupClickListener(EnhancePopupDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        EnhancePopupDialog dialog = this.dialog;

        switch (actionId) {
            case 0: {
                int dialogDefault = EnhancePopupDialog.defaultValue;
                // Fails at once if the listener was built with a null dialog, before any action or
                // event.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The state-loss variant lets the close button work even after the host has saved
                // its instance state, where a plain dismiss would throw IllegalStateException.
                dialog.dismissAllowingStateLoss();
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SUGGEST_ENHANCE_POPUP_CLICK_CLOSE", bundle);
                return;
            }
            case 1: {
                int dialogDefault = EnhancePopupDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                int premiumDefault = PremiumPlanActivity.defaultValue;
                // requireContext throws IllegalStateException if the dialog is no longer attached,
                // so a late click aborts here and logs no event.
                Context context = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                Intent premiumIntent = PaywallIntents.premiumIntent(context, "select_anime_popup", null, 12);
                // The result comes back to whatever callback the dialog registered with
                // premiumLauncher, not to this listener.
                dialog.premiumLauncher.launch(premiumIntent);

                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SUGGEST_ENHANCE_POPUP_SHOW_PREMIUM", bundle);
                return;
            }
            case 2: {
                int dialogDefault = EnhancePopupDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The billing state is read at click time, so the launch uses whatever state is
                // current when the button is pressed.
                BillingState billingState = (BillingState) dialog.billingState.getValue();
                FragmentActivity activity = dialog.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                billingState.launchStandard(activity, new EnhancePopupSaveCallback(dialog, 1));
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SUGGEST_ENHANCE_POPUP_SAVE_FREE", bundle);
                return;
            }
            case 3: {
                int dialogDefault = EnhancePopupDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // EnhanceViewModel.saveImage returns without effect while outputPath is still
                // null, but the SAVE_PREMIUM event below is logged either way.
                dialog.getViewModel().saveImage();
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SUGGEST_ENHANCE_POPUP_SAVE_PREMIUM", bundle);
                return;
            }
            default: {
                int dialogDefault = EnhancePopupDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                int homeFlag = HomeComposeActivity.DEFAULT_FLAG;
                Context context = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Goes home and opens the enhance tool there, without this image (mask 8).
                PaywallIntents.paywallIntent(context, false, "enhance_image", null, 8);
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SUGGEST_ENHANCE_POPUP_TRY_ANOTHER", bundle);
                return;
            }
        }
    }
}
