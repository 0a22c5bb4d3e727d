/*
 * One click listener class serves three taps on the effect-selection screen, chosen by actionId: 0
 * goes back, 1 dismisses the tutorial and logs a dismiss event, and any other value dismisses it
 * and logs a button event. The inflate listener wires 1 to the tutorial overlay root and 2 to its
 * action button.
 */
package ixvelio.app.remove.screen.anime.effects;

import com.google.firebase.analytics.AnalyticsKt;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.Firebase;
import kotlin.jvm.internal.Intrinsics;

public final class EffectSelectionClickListener implements View.OnClickListener {
    public final int actionId;
    public final EffectSelectionActivity activity;

    public EffectSelectionClickListener(EffectSelectionActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bundle bundle;
        switch (this.actionId) {
            case 0:
                EffectSelectionActivity effectSelectionActivity = this.activity;
                int i = EffectSelectionActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(effectSelectionActivity, "this$0");
                effectSelectionActivity.onBackPressed();
                return;
            case 1:
                EffectSelectionActivity effectSelectionActivity2 = this.activity;
                int i2 = EffectSelectionActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(effectSelectionActivity2, "this$0");
                // The tutorial is dismissed before the analytics event is sent; both events carry
                // an empty bundle.
                effectSelectionActivity2.getViewModel().dismissTutorial();
                bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_DISMISS", bundle);
                return;
            // Every actionId other than 0 and 1 lands here, including the 2 used for the tutorial
            // button.
            default:
                EffectSelectionActivity effectSelectionActivity3 = this.activity;
                int i3 = EffectSelectionActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(effectSelectionActivity3, "this$0");
                effectSelectionActivity3.getViewModel().dismissTutorial();
                bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_BUTTON", bundle);
                return;
        }
    }
}
