package app.premium;

import android.view.View;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

/**
 * Action 0 only dismisses the sheet. Any other value first sets the "premium_result" result with
 * bundle_see_all_plan true, then dismisses.
 */
public final class PremiumDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PremiumBottomSheet fragment;

    public PremiumDialogClickListener(PremiumBottomSheet premiumDialog, int i) {
        this.action = i;
        this.fragment = premiumDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PremiumBottomSheet sheet = this.fragment;
        switch (this.action) {
            case 0:
            int i = PremiumBottomSheet.START_INDEX;
            sheet.dismiss();
            break;
            default:
            int i2 = PremiumBottomSheet.START_INDEX;
            Pair[] pairs = new Pair[1];
            Boolean seeAllPlans = Boolean.TRUE;
            pairs[0] = new Pair("bundle_see_all_plan", seeAllPlans);
            // This runs before dismiss(), while the sheet is still attached.
            FragmentKt.setFragmentResult(sheet, "premium_result", BundleKt.bundleOf(pairs));
            sheet.dismiss();
            break;
        }
    }
}
