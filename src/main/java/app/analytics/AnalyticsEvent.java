/*
 * Wraps a Firebase Analytics event as a name plus a parameter Bundle, and sends it on demand
 * through the shared Firebase Analytics instance.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent {
    public final String eventName;
    public final Bundle params;

    public AnalyticsEvent(String name) {
        this(name, new Bundle());
    }

    /**
     * Only the name is null-checked; a null bundle is stored and passed on to logEvent as it is.
     */
    public AnalyticsEvent(String name, Bundle bundle) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.eventName = name;
        this.params = bundle;
    }

    public final void logEvent() {
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        String name = this.eventName;
        Bundle bundle = this.params;
        analytics.logEvent(name, bundle);
    }
}
