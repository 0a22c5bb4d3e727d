/*
 * Handles three buttons of a VelvaVelPremiumSheet, chosen by the action number. 0 closes the
 * sheet, 1 opens the terms-and-policy page, and any other value restores purchases through the
 * sheet's view model.
 */
package app.premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ixvelio.app.remove.R;
import androidx.lifecycle.ViewModelKt;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.Firebase;
import timber.log.Timber;
import kotlinx.coroutines.BuildersKt;

public final class TermsClickListener implements View.OnClickListener {
    public final VelvaVelPremiumSheet fragment;
    public final int action;

    public TermsClickListener(VelvaVelPremiumSheet velvaVelPremiumDialog, int i) {
        this.action = i;
        this.fragment = velvaVelPremiumDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VelvaVelPremiumSheet velvaVelPremiumBottomSheet;
        switch (this.action) {
            case 0:
            velvaVelPremiumBottomSheet = this.fragment;
            velvaVelPremiumBottomSheet.dismiss();
            break;
            case 1:
            velvaVelPremiumBottomSheet = this.fragment;
            Bundle bundle = new Bundle();
            // The click is logged with an empty bundle before the page is opened.
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle);
            Uri parse = Uri.parse(velvaVelPremiumBottomSheet.getString(R.string.terms_and_policy_url));
            // The URL comes from a string resource and is opened with a generic view intent, so
            // the system picks whichever installed app handles it.
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // Any failure to start the activity, such as no app able to open the link, is logged
            // and swallowed, and the sheet stays open.
            try {
                
                velvaVelPremiumBottomSheet.startActivity(intent);
                break;
            } catch (Exception e) {
                Timber.Forest.e(e);
                break;
            }
            default:
            velvaVelPremiumBottomSheet = this.fragment;
            // The restore runs on the sheet's view model (syncPurchases reads the store's purchases).
            velvaVelPremiumBottomSheet.getViewModel().syncPurchases();
            break;
        }
    }
}
