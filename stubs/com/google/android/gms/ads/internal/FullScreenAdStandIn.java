// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served at a usable
// version: how the stand-in's full-screen ads (app-open, interstitial, rewarded) are shown. The ad
// screen (AdActivity) comes up over the activity; then, on the main thread as the SDK reports
// them, the ad is shown, its reward (if any) is earned, and the user closes it.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import java.util.function.Supplier;

public final class FullScreenAdStandIn {
    private FullScreenAdStandIn() {
    }

    /** [callback] is read at each event, as the SDK reads the ad's callback; [reward] may be null. */
    public static void show(Activity activity, Supplier<FullScreenContentCallback> callback, Runnable reward) {
        AdActivity.open();
        activity.startActivity(new Intent(activity, AdActivity.class));
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            FullScreenContentCallback shown = callback.get();
            if (shown != null) {
                shown.onAdShowedFullScreenContent();
                shown.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            main.post(() -> {
                AdActivity.close();
                FullScreenContentCallback dismissed = callback.get();
                if (dismissed != null) {
                    dismissed.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
