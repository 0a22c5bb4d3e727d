/*
 * Handles the three buttons of the DailyLimitSheet, each logging an analytics event tagged with
 * the sheet's service mode. Action 0 closes the sheet, action 1 opens the paywall with source
 * "daily_limit_popup" and then closes, and any other action goes through BillingState's ads. With
 * ads disabled, the placeholder callback runs at once with true. With a rewarded ad loaded, that
 * ad is shown. Otherwise a rewarded ad load is started and an interstitial is shown for this
 * click.
 */
package app.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import ads2.BillingState;

import ads2.RewardedAdManager;

import paywall.PaywallIntents;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import androidx.core.os.BundleKt;

public final class LimitPopupClickListener implements View.OnClickListener {
    public final int action;
    public final DailyLimitSheet dialog;

    public LimitPopupClickListener(DailyLimitSheet dailyLimitSheet, int action) {
        this.action = action;
        this.dialog = dailyLimitSheet;
    }

    @Override
    public final void onClick(View view) {
        DailyLimitSheet dailyLimitSheet = this.dialog;
        switch (this.action) {
            case 0: {
                int flag = DailyLimitSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dailyLimitSheet, "this$0");
                // dismissAllowingStateLoss does not throw if the host has already saved its state,
                // so closing works late in the lifecycle.
                dailyLimitSheet.dismissAllowingStateLoss();
                String service = dailyLimitSheet.getService();
                Bundle bundle = BundleKt.bundleOf(new Pair("service_mode", service));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_LIMIT_CLICK_CLOSE", bundle);
                return;
            }
            case 1: {
                int flag = DailyLimitSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dailyLimitSheet, "this$0");
                int defaultValue = PremiumPlanActivity.defaultValue;
                Context requireContext = dailyLimitSheet.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The paywall is started while the fragment is still attached, because
                // requireContext throws once it is detached; dismissal is therefore the last step
                // of this path.
                dailyLimitSheet.startActivity(PaywallIntents.newIntent(requireContext, "daily_limit_popup", null, 12));
                String service = dailyLimitSheet.getService();
                Bundle bundle = BundleKt.bundleOf(new Pair("service_mode", service));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_LIMIT_CLICK_REMOVE_LIMIT", bundle);
                dailyLimitSheet.dismissAllowingStateLoss();
                return;
            }
            default: {
                int flag = DailyLimitSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dailyLimitSheet, "this$0");
                String service = dailyLimitSheet.getService();
                Bundle bundle = BundleKt.bundleOf(new Pair("service_mode", service));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_LIMIT_CLICK_WATCH_ADS", bundle);
                // counterProvider yields the BillingState that decides which of the three ad
                // branches below applies.
                BillingState billingState = (BillingState) dailyLimitSheet.counterProvider.getValue();
                FragmentActivity requireActivity = dailyLimitSheet.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // This PlaceholderLambda receives the outcome flag in every branch: the two
                // fallback branches pass TRUE themselves, while showAd decides what to pass for a
                // rewarded ad.
                PlaceholderLambda placeholderLambda = new PlaceholderLambda(dailyLimitSheet, 1);
                // Calling getClass() throws if billingState is null, so that failure happens
                // before any ad logic runs.
                billingState.getClass();
                if (!billingState.isAdsEnabled()) {
                    placeholderLambda.invoke(Boolean.TRUE);
                    return;
                }
                RewardedAdManager rewardedAdManager = (RewardedAdManager) billingState.rewardedManager1.getValue();
                // A rewarded ad can only be shown once loaded. Without one, loadAd is called so an
                // ad can be fetched, and this click falls back to the interstitial.
                if (rewardedAdManager.rewardedAd != null) {
                    ((RewardedAdManager) billingState.rewardedManager1.getValue()).showAd(requireActivity, placeholderLambda);
                    return;
                } else {
                    ((RewardedAdManager) billingState.rewardedManager1.getValue()).loadAd();
                    // Whether or not the interstitial was shown, the action goes ahead (true).
                    billingState.getInterstitialManager().show(requireActivity, (Function1) shown -> {
                        placeholderLambda.invoke(Boolean.TRUE);
                        return Unit.INSTANCE;
                    });
                    return;
                }
            }
        }
    }
}
