package app.settings;

import ixvelio.app.remove.screen.setting.SettingActivity;

import consent.ConsentDismissListener;

/**
 * Consent dismissal callback for the settings screen. It does nothing beyond reading a static
 * field.
 */
public final class SettingCallback implements ConsentDismissListener {
    @Override
    public final void onDone() {
        int i = SettingActivity.classInitTrigger;
    }
}
