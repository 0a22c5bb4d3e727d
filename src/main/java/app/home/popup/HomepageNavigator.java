/*
 * Turns home screen taps into navigation and logs each one to Firebase Analytics. Deep links open
 * through an ACTION_VIEW intent, and the pro button opens the paywall. A service tap starts a
 * permission request through PermissionHelper, with a PickerCallback carrying the service and this
 * navigator. The constructor also registers a StartActivityForResult launcher with an empty
 * callback and discards it. Android only allows that registration before the activity reaches
 * STARTED, so this object must be built early in the activity's life.
 */
package app.home.popup;

import kotlin.ResultKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.lanrevan.BaseToolActivity;


import androidx.core.os.BundleKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;

import ixvelio.app.remove.screen.picker.PermissionHelper;

import app.premium.PremiumDealType;

import app.rentato.PickerCallback;
import homescreen.HomeNavigator;

import paywall.PaywallIntents;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import androidx.activity.result.contract.ActivityResultContracts;
import timber.log.Timber;

public final class HomepageNavigator {
    public final BaseToolActivity activity;
    public final HomeNavigator host;
    public final PermissionHelper picker;

    public HomepageNavigator(BaseToolActivity baseToolActivity, HomeNavigator homeNavigator) {
        Intrinsics.checkNotNullParameter(baseToolActivity, "activity");
        this.activity = baseToolActivity;
        this.host = homeNavigator;
        this.picker = new PermissionHelper(baseToolActivity);
        Intrinsics.checkNotNullExpressionValue(baseToolActivity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { }), "registerForActivityResult(...)");
    }

    /**
     * The event is logged even when opening fails, because openDeepLink handles its own errors;
     * the link is sent under "deeplink".
     */
    public final void onTopBannerClick(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        openDeepLink(deepLink);
        // host is only dereferenced here, so a null host throws NullPointerException before the
        // event is logged.
        this.host.getClass();
        Bundle bundle = BundleKt.bundleOf(new Pair("deeplink", deepLink));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("HOMEPAGE_CLICK_TOP_BANNER", bundle);
    }

    public final void openDeepLink(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Object result;
        // Any throwable from parsing or launching, such as ActivityNotFoundException when no app
        // handles the URI, is caught and sent to Timber instead of reaching the caller.
        try {
            Uri uri = Uri.parse(deepLink);
            this.activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable throwable = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (throwable != null) {
            Timber.Forest.e(throwable);
        }
    }

    public final void onProButtonClick(PremiumDealType premiumDealType) {
        Context context = this.activity;
        // The paywall is opened with source "home_pro_icon" and the given deal type, which may be
        // passed through as null.
        context.startActivity(PaywallIntents.createIntent(context, "home_pro_icon", premiumDealType, 8));
        this.host.getClass();
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("HOMEPAGE_CLICK_PRO_BUTTON", bundle);
    }

    public final void onServiceClick(String service) {
        Intrinsics.checkNotNullParameter(service, "service");
        PickerCallback callback = new PickerCallback(19, service, this);
        // The analytics event is logged once requestPermissions returns, with the service under
        // "service_mode".
        this.picker.requestPermissions(callback, true);
        this.host.getClass();
        Bundle bundle = BundleKt.bundleOf(new Pair("service_mode", service));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("HOMEPAGE_CLICK_SERVICE", bundle);
    }
}
