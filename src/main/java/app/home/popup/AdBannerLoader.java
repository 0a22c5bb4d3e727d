/*
 * Coroutine body that prepares ads for PopupViewModel and runs to completion without suspending.
 * If BillingState reports ads enabled, loadAd is called on each of its five rewarded-ad managers.
 * Then bannerAdFlow is replaced with a freshly built AdView, or with null when ads are disabled.
 * invoke builds a fresh copy through create and runs its body once.
 */
package app.home.popup;

import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads2.AdsContext;
import ads2.BillingState;
import ads2.RewardedAdManager;
import app.billing.RemoteConfigManager;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AdBannerLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PopupViewModel viewModel;

    public AdBannerLoader(PopupViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new AdBannerLoader(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        AdBannerLoader adBannerLoader = (AdBannerLoader) create(
                (kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        adBannerLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        PopupViewModel viewModel = this.viewModel;
        BillingState billingState = viewModel.analyticsTracker;
        if (billingState.isAdsEnabled()) {
            ((RewardedAdManager) billingState.rewardedManager1.getValue()).loadAd();
            ((RewardedAdManager) billingState.rewardedManager2.getValue()).loadAd();
            ((RewardedAdManager) billingState.rewardedManager3.getValue()).loadAd();
            ((RewardedAdManager) billingState.rewardedManager4.getValue()).loadAd();
            ((RewardedAdManager) billingState.rewardedManager5.getValue()).loadAd();
        }

        BillingState billingState2 = viewModel.analyticsTracker;
        MutableStateFlow mutableStateFlow = billingState2.bannerAdFlow;
        // Compare-and-set loop: read the current banner, build a replacement, and publish it only
        // if the flow still holds what was read. If another writer changed the flow in between,
        // the loop runs again and builds and loads another AdView.
        do {
            Object previous = mutableStateFlow.getValue();
            AdView adView = (AdView) previous;
            AdsContext adsContext = billingState2.adsContext;
            adsContext.getClass();
            // A banner is built only when both the RemoteConfigManager flag and the local adConfig
            // allow ads. Otherwise null is published, which clears any banner already in the flow.
            boolean isAdsEnabled = RemoteConfigManager.isAdsEnabled()
                    && adsContext.adConfig.isEnabled();
            AdView adView2 = null;
            if (isAdsEnabled) {
                AdView adView3 = new AdView(adsContext.context);
                android.util.DisplayMetrics displayMetrics =
                        adsContext.context.getResources().getDisplayMetrics();
                // The anchored adaptive size needs the screen width in dp, which is widthPixels
                // divided by density and truncated to an int. For example, 1080 px at density
                // 2.625 gives 411 dp.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        adsContext.context,
                        (int) ((displayMetrics.widthPixels / displayMetrics.density)));
                adView3.setAdSize(adSize);

                adView3.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // The request starts at once, and the ad arrives later through the Mobile Ads SDK.
                // The AdView is published before that load finishes.
                adView3.loadAd(new AdRequest.Builder().build());

                adView2 = adView3;
            }

            // Atomically publish the result
            if (mutableStateFlow.compareAndSet(previous, adView2)) {
                break;
            }
        } while (true);

        return kotlin.Unit.INSTANCE;
    }
}
