/*
 * Handles the tier buttons of SelectTierSheet: action 0 means standard and any other action means
 * pro. Each path starts a Bundle with e8.s_2.f("session_id", ""), adds the tier and the sheet's
 * service mode, and logs POPUP_SELECT_TIER_TAP through Firebase Analytics. It then calls the
 * matching TierSelectCallback method if a listener is set, and dismisses. The event is logged and
 * the sheet closed even when no listener is set.
 */
package app.popup;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import androidx.core.os.BundleKt;

public final class TierSelectClickListener implements View.OnClickListener {
    public final int action;
    public final SelectTierSheet dialog;

    public TierSelectClickListener(SelectTierSheet selectTierSheet, int action) {
        this.action = action;
        this.dialog = selectTierSheet;
    }

    @Override
    public final void onClick(View view) {
        SelectTierSheet selectTierSheet = this.dialog;
        switch (this.action) {
            case 0: {
                int flag = SelectTierSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(selectTierSheet, "this$0");
                String service = selectTierSheet.getService();
                Bundle bundle = e8.s_2.f("session_id", "");
                // The tier value is the only thing that separates the two paths in the logged
                // data; service_mode comes from the sheet rather than being fixed.
                bundle.putAll(BundleKt.bundleOf(new Pair("tier", "standard"), new Pair("service_mode", service)));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SELECT_TIER_TAP", bundle);
                TierSelectCallback tierSelectCallback = selectTierSheet.listener;
                if (tierSelectCallback != null) {
                    tierSelectCallback.onStandardSelected();
                }
                // The callback runs before dismissal is requested.
                selectTierSheet.dismiss();
                return;
            }
            default: {
                int flag = SelectTierSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(selectTierSheet, "this$0");
                String service = selectTierSheet.getService();
                Bundle bundle = e8.s_2.f("session_id", "");
                bundle.putAll(BundleKt.bundleOf(new Pair("tier", "pro"), new Pair("service_mode", service)));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SELECT_TIER_TAP", bundle);
                TierSelectCallback tierSelectCallback = selectTierSheet.listener;
                if (tierSelectCallback != null) {
                    tierSelectCallback.onProSelected();
                }
                selectTierSheet.dismiss();
                return;
            }
        }
    }
}
