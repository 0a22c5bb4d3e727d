/*
 * Listens for the dismissal of a consent form without acting on it. The body only reads a static
 * of SettingActivity, and any FormError passed in is ignored.
 */
package app.settings;

import ixvelio.app.remove.screen.setting.SettingActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class SettingCallback implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        int i = SettingActivity.classInitTrigger;
    }
}
