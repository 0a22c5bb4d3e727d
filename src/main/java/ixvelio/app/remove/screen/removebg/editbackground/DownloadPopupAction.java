/*
 * One TierSelectCallback shared by four screens; kind chooses which host the stored object is cast
 * to: 0 EditBackgroundFragment, 1 RemoveBackgroundMainEditorFragment, 2 SkyWizardActivity, any
 * other value LayerEditorActivity. Choosing the pro tier opens a paywall intent through one of the
 * host's result launchers, tagged with a source string per screen. Choosing the standard tier
 * starts the host's BillingState standard flow, except in the layer editor, which shows a rewarded
 * ad instead.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import ads2.BillingState;
import layereditor.LayerEditorAction;
import layereditor.LayerEditorRewardAction;
import paywall.PaywallIntents;
import app.popup.TierSelectCallback;
import removebgeditor.MainEditorAction;
import ads.rewarded.RewardedAdManager;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivityLambda;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;

public final class DownloadPopupAction implements TierSelectCallback {

    /**
     * Holds the host object; its runtime type must match kind or the cast in either callback
     * throws ClassCastException.
     */
    public final Object context;
    // Selects which screen this callback serves
    public final int kind;

    /**
     * Takes the host first and the kind second; e.g. new DownloadPopupAction(fragment, 0) serves
     * the edit-background screen.
     */
    public DownloadPopupAction(Object obj, int i) {
        this.kind = i;
        this.context = obj;
    }

    @Override
    public void onProSelected() {
        // The fragment branches need the fragment attached, since requireContext and
        // requireActivity throw IllegalStateException otherwise.
        switch (this.kind) {
            case 0:
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) this.context;
                ActivityResultLauncher<Intent> activityResultLauncher = editBackgroundFragment.colorPickerLauncher;
                int defaultValue = PremiumPlanActivity.defaultValue;
                Context requireContext = editBackgroundFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // Both fragment cases use the same source tag, so the paywall cannot tell these
                // two screens apart from the tag alone.
                activityResultLauncher.launch(PaywallIntents.createIntent(requireContext, "select_remove_bg_download_popup", null, 12));
                break;
            case 1:
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) this.context;
                ActivityResultLauncher<Intent> activityResultLauncher2 = removeBackgroundMainEditorFragment.galleryLauncher;
                int defaultValue2 = PremiumPlanActivity.defaultValue;
                Context requireContext2 = removeBackgroundMainEditorFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                activityResultLauncher2.launch(PaywallIntents.createIntent(requireContext2, "select_remove_bg_download_popup", null, 12));
                break;
            case 2:
                SkyWizardActivity skyWizardActivity = (SkyWizardActivity) this.context;
                ActivityResultLauncher<Intent> activityResultLauncher3 = skyWizardActivity.premiumLauncher;
                int defaultValue3 = PremiumPlanActivity.defaultValue;
                // The activity is itself a Context, so no requireContext step is needed in this
                // branch.
                activityResultLauncher3.launch(PaywallIntents.createIntent(skyWizardActivity, "select_sky_wizard_download_popup", null, 12));
                break;
            default:
                LayerEditorActivity layerEditorActivity = (LayerEditorActivity) this.context;
                // The pending task is set before the paywall opens; it is a LayerEditorAction
                // built with 13, while the standard path builds one with 12.
                layerEditorActivity.pendingTask = new LayerEditorAction(layerEditorActivity, 13);
                int defaultValue4 = PremiumPlanActivity.defaultValue;
                Intent intentV = PaywallIntents.createIntent(layerEditorActivity, "snap_bg_select_save_option", null, 12);
                layerEditorActivity.imagePickerLauncher.launch(intentV);
                break;
        }
    }

    @Override
    public void onStandardSelected() {
        switch (this.kind) {
            case 0:
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) this.context;
                // The repository is read through getValue and cast, so its value must be a
                // BillingState.
                BillingState billingState = (BillingState) editBackgroundFragment.repository.getValue();
                FragmentActivity requireActivity = editBackgroundFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The handler built with 2 is the callback passed to the standard purchase flow
                // for this fragment.
                billingState.launchStandard(requireActivity, new EditBackgroundActionHandler(editBackgroundFragment, 2));
                break;
            case 1:
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) this.context;
                BillingState billingState2 = (BillingState) removeBackgroundMainEditorFragment.sharedLazy.getValue();
                FragmentActivity requireActivity2 = removeBackgroundMainEditorFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                // Same pattern as the first case, with a MainEditorAction built with 8 as the
                // callback.
                billingState2.launchStandard(requireActivity2, new MainEditorAction(removeBackgroundMainEditorFragment, 8));
                break;
            case 2:
                SkyWizardActivity skyWizardActivity = (SkyWizardActivity) this.context;
                ((BillingState) skyWizardActivity.billingStateLazy.getValue())
                        .launchStandard(skyWizardActivity, new SkyWizardActivityLambda(skyWizardActivity, 0));
                break;
            default:
                LayerEditorActivity layerEditorActivity = (LayerEditorActivity) this.context;
                // This action is wrapped in a LayerEditorRewardAction and handed to showAd with
                // the activity, so this screen goes to an ad flow rather than to a billing flow.
                LayerEditorAction layerEditorAction = new LayerEditorAction(layerEditorActivity, 12);
                ((RewardedAdManager) layerEditorActivity.lazyPreview.getValue()).showAd(layerEditorActivity, new LayerEditorRewardAction(0, layerEditorAction, layerEditorActivity));
                break;
        }
    }
}
