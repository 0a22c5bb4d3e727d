/*
 * Logs Firebase analytics events for slider touches, choosing the event by the action code given
 * at construction. When a touch starts, code 0 logs the sky event and code 1 the filter event. Any
 * other code logs nothing on start and, when the touch ends, logs the text-size event with the
 * slider value. For codes 0 and 1, the end of a touch only checks the slider for null.
 */
package ixvelio.app.remove.screen.skywizard;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.android.material.slider.BaseOnSliderTouchListener;
import com.google.android.material.slider.Slider;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SkyWizardSliderAnalytics implements BaseOnSliderTouchListener<Slider> {
    public final int action;

    public SkyWizardSliderAnalytics(int action) {
        this.action = action;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(slider, "slider");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SKY_EDITOR_EFFECT_SETTING_CLICK_SKY", bundle);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(slider, "slider");
                Bundle bundle2 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SKY_EDITOR_EFFECT_SETTING_CLICK_FILTER", bundle2);
                break;
            // For codes other than 0 and 1 the start of a touch is not logged.
            default:
                Intrinsics.checkNotNullParameter(slider, "slider");
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(slider, "slider");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(slider, "slider");
                break;
            default:
                Intrinsics.checkNotNullParameter(slider, "slider");
                Pair[] pairs = new Pair[1];
                // The cast to int truncates, so a value of 23.7 is logged as 23.
                Integer valueOf = Integer.valueOf((int) slider.getValue());
                pairs[0] = new Pair("text_size", valueOf);
                Bundle bundleR = BundleKt.bundleOf(pairs);
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SNAP_BG_TEXT_EDITOR_CLICK_TEXT_SIZE", bundleR);
                break;
        }
    }
}
