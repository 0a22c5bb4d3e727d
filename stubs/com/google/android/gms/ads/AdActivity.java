// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served at a usable
// version: only the members the app calls. Every load gets an ad; a full-screen ad is shown in
// this activity and closed by the user at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import java.lang.ref.WeakReference;

/** The activity the SDK shows full-screen ads in: an empty screen while an ad is open. */
public final class AdActivity extends Activity {
    private static boolean adOpen;
    private static WeakReference<AdActivity> shown = new WeakReference<>(null);

    /** An ad is about to be shown in this screen. */
    public static synchronized void open() {
        adOpen = true;
    }

    /** The user closed the ad: its screen goes (or, not created yet, closes as it comes up). */
    public static synchronized void close() {
        adOpen = false;
        AdActivity activity = shown.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (AdActivity.class) {
            shown = new WeakReference<>(this);
            if (!adOpen) {
                finish();
            }
        }
    }
}
