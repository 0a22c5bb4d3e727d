/*
 * Handles the two buttons of the save options sheet. One logs a close event and dismisses the
 * sheet. The other publishes the current tier's ordinal as a fragment result, logs a save event
 * and dismisses the sheet.
 */
package app.passport;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.Firebase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

public final class SaveOptionClickListener implements View.OnClickListener {
    // 0 closes the sheet, any other value saves the selected option
    public final int type;
    public final SaveOptionsSheet sheet;

    public SaveOptionClickListener(SaveOptionsSheet saveOptionsSheet, int type) {
        this.type = type;
        this.sheet = saveOptionsSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        SaveOptionsSheet saveOptionsSheet = this.sheet;
        switch (type) {
            case 0:
                int kind = SaveOptionsSheet.DEFAULT_KIND;
                Intrinsics.checkNotNullParameter(saveOptionsSheet, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PASSPORT_MAKER_SAVE_OPTION_CLICK_CLOSE", bundle);
                saveOptionsSheet.dismiss();
                return;
            default:
                int kind2 = SaveOptionsSheet.DEFAULT_KIND;
                Intrinsics.checkNotNullParameter(saveOptionsSheet, "this$0");
                // Reads the tier from the sheet's view model at click time and stores its ordinal
                // under save_option, used as both the request key and the bundle key. Type 0 of
                // FragmentResultDispatcher reads that same bundle key back through PlanTier's
                // entries.
                FragmentKt.setFragmentResult(saveOptionsSheet, "save_option", BundleKt.bundleOf(new Pair[]{new Pair("save_option", Integer.valueOf(((PassportUiState) saveOptionsSheet.getViewModel().uiState2.getValue()).selectedOption.ordinal()))}));
                Bundle bundle2 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PASSPORT_MAKER_SAVE_OPTION_CLICK_SAVE", bundle2);
                // Dismisses while allowing state loss, so a click that arrives after the host has
                // saved its state does not throw as dismiss would.
                saveOptionsSheet.dismissAllowingStateLoss();
                return;
        }
    }
}
