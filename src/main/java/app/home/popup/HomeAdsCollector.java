/*
 * Reacts to a pro-status Boolean. The value is written into the view model's HomeUiState through a
 * compare-and-set loop. When the user is pro, the code also empties bannerAdFlow and drops the
 * interstitial and all five rewarded ads, resetting each manager's isLoading. create stores the
 * incoming Boolean in isPro, and invoke builds a fresh instance and runs it once without
 * suspending.
 */
package app.home.popup;

import com.google.android.gms.ads.AdView;

import ads2.BillingState;
import ads2.InterstitialAdManager;
import ads2.RewardedAdManager;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HomeAdsCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean isPro;
    public final PopupViewModel viewModel;

    public HomeAdsCollector(PopupViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        HomeAdsCollector homeAdscollector = new HomeAdsCollector(viewModel, continuation);
        // The value is unboxed into a boolean, so a null Boolean throws NullPointerException.
        homeAdscollector.isPro = (Boolean) value;
        return homeAdscollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        boolean isproUser = (Boolean) value;
        kotlin.coroutines.Continuation continuation1 = (kotlin.coroutines.Continuation) continuation;
        HomeAdsCollector homeAdscollector =
                (HomeAdsCollector) create(Boolean.valueOf(isproUser), continuation1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        homeAdscollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean isPro = this.isPro;
        PopupViewModel viewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = viewModel.limitedDealState;
        Object previous;
        HomeUiState homeUiState;
        // The loop retries until compareAndSet succeeds, so a concurrent change to other fields is
        // not overwritten. Mask 495 is 1+2+4+8+32+64+128+256, with only bit 16 clear. As a result
        // only isProUser takes the new argument, and every other field, including
        // isLimitedDealAvailable despite the false passed, is kept from the current state.
        do {
            previous = mutableStateFlow.getValue();
            homeUiState = (HomeUiState) previous;
        } while (!mutableStateFlow.compareAndSet(previous,
                HomeUiState.copy(homeUiState, null, null, null, null, isPro, false, 0, 0,
                        null, 495)));

        // Ads are cleared only when the user becomes pro. A false value updates the UI state and
        // nothing else.
        if (isPro) {
            BillingState billingState = viewModel.analyticsTracker;
            MutableStateFlow mutableStateFlow2 = billingState.bannerAdFlow;
            Object previous1;
            // Sets the banner to null. The loop repeats only if another writer changed the flow
            // between the read and the compareAndSet.
            do {
                previous1 = mutableStateFlow2.getValue();
                AdView adView = (AdView) previous1;
            } while (!mutableStateFlow2.compareAndSet(previous1, null));

            InterstitialAdManager interstitialAdManager = billingState.getInterstitialManager();
            // Drops the held interstitial and resets its loading flag. The five rewarded managers
            // below get the same treatment.
            interstitialAdManager.interstitialAd = null;
            interstitialAdManager.isLoading = false;

            RewardedAdManager rewardedAdManager = (RewardedAdManager) billingState.rewardedManager1.getValue();
            rewardedAdManager.rewardedAd = null;
            rewardedAdManager.isLoading = false;

            RewardedAdManager rewardedAdManager2 = (RewardedAdManager) billingState.rewardedManager2.getValue();
            rewardedAdManager2.rewardedAd = null;
            rewardedAdManager2.isLoading = false;

            RewardedAdManager rewardedAdManager3 = (RewardedAdManager) billingState.rewardedManager3.getValue();
            rewardedAdManager3.rewardedAd = null;
            rewardedAdManager3.isLoading = false;

            RewardedAdManager rewardedAdManager4 = (RewardedAdManager) billingState.rewardedManager4.getValue();
            rewardedAdManager4.rewardedAd = null;
            rewardedAdManager4.isLoading = false;

            RewardedAdManager rewardedAdManager5 = (RewardedAdManager) billingState.rewardedManager5.getValue();
            rewardedAdManager5.rewardedAd = null;
            rewardedAdManager5.isLoading = false;
        }

        return kotlin.Unit.INSTANCE;
    }
}
