/*
 * Stores the watermark switch's new checked value as the boolean preference "enable_watermark"
 * each time it changes, then logs a Firebase Analytics event. The compound button argument is not
 * used.
 */
package app.settings;

import android.os.Bundle;
import android.widget.CompoundButton;

import app.util.IxveLioUtils;

import appcontext.AppContextHolder;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.setting.SettingActivity;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class WatermarkToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Only reads static fields, so SettingActivity and IxveLioApplication are loaded first.
        int i = SettingActivity.classInitTrigger;
        IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
        // The application context from AppContextHolder is used, not the button's. The preference
        // is written before the event is logged, so it is saved even if logging throws.
        IxveLioUtils.putBooleanPref(AppContextHolder.getAppContext(), "enable_watermark", z);
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_WATERMARK", bundle);
    }
}
