/*
 * One click handler class serves two buttons of the PremiumBottomSheet, chosen by the action
 * number given at construction.
 */
package app.premium;

import android.view.View;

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
        // Action 0 only dismisses. Any other value first hands a pair keyed bundle_see_all_plan
        // set to true, the key premium_result and the sheet to a helper, then dismisses, so the
        // result is passed on before the sheet closes.
        switch (this.action) {
            case 0:
            int i = PremiumBottomSheet.START_INDEX;
            sheet.dismiss();
            break;
            default:
            int i2 = PremiumBottomSheet.START_INDEX;
            hk.j_2[] pairs = new hk.j_2[1];
            Boolean seeAllPlans = Boolean.TRUE;
            pairs[0] = new hk.j_2("bundle_see_all_plan", seeAllPlans);
            com.facebook.appevents.o_2.M(c3.p_2.R(pairs), "premium_result", sheet);
            sheet.dismiss();
            break;
        }
    }
}
