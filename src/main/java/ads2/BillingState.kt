package ads2

import ads.rewarded.AdConsentProvider
import android.app.Activity
import android.content.Context
import app.billing.RemoteConfigManager
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import ixvelio.app.remove.ads.admob.OpenAdsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * App-wide ads holder (Koin single): the rewarded and interstitial managers, the home banner and
 * the splash presenter. It keeps no premium state; HomeAdsCollector drops its ads for pro users.
 */
class BillingState(
    private val context: Context,
    private val adConsentProvider: AdConsentProvider,
    val adPresenter: FullScreenAdPresenter,
    private val openAdsManager: OpenAdsManager,
    @JvmField val adsContext: AdsContext
) {
    @JvmField val rewardedManager1: Lazy<RewardedAdManager> = lazy { RewardedAdManager(context, "ca-app-pub-0000000000000000/0000000000") }
    @JvmField val rewardedManager2: Lazy<RewardedAdManager> = lazy { RewardedAdManager(context, "ca-app-pub-0000000000000000/0000000000") }
    @JvmField val rewardedManager3: Lazy<RewardedAdManager> = lazy { RewardedAdManager(context, "ca-app-pub-0000000000000000/0000000000") }
    @JvmField val rewardedManager4: Lazy<RewardedAdManager> = lazy { RewardedAdManager(context, "ca-app-pub-0000000000000000/0000000000") }
    @JvmField val rewardedManager5: Lazy<RewardedAdManager> = lazy { RewardedAdManager(context, "ca-app-pub-0000000000000000/0000000000") }

    val interstitialManager = InterstitialAdManager(context)

    /** The home banner; null when banners are off or the user is pro. */
    @JvmField val bannerAdFlow = MutableStateFlow<AdView?>(null)

    /** Ads need both the remote switch and the user's consent. */
    fun isAdsEnabled(): Boolean = RemoteConfigManager.isAdsEnabled() && adConsentProvider.hasConsent()

    fun isEnabled(): Boolean = isAdsEnabled()

    /** The interstitial, loaded at the splash for the first pick. */
    fun primaryLoader(): InterstitialAdManager = interstitialManager

    /** The rewarded ad that unlocks a limited action, loaded at the splash. */
    val secondaryLoader: RewardedAdManager get() = rewardedManager1.value

    /**
     * Gathers the user's consent (the form shows only where it is required), then starts the ads
     * SDK when ads may be requested; returns once both are done.
     */
    suspend fun initialize(activity: Activity) {
        suspendCancellableCoroutine<Unit> { continuation ->
            adConsentProvider.gatherConsent(activity) { if (continuation.isActive) continuation.resume(Unit) }
        }
        if (adConsentProvider.canRequestAds()) {
            suspendCancellableCoroutine<Unit> { continuation ->
                MobileAds.initialize(context, AdsInitListener(continuation))
            }
        }
    }

    /**
     * The free ("standard") path of a gated action: a rewarded ad, or the interstitial while the
     * rewarded one loads. With ads disabled the callback gets true at once.
     */
    fun launchStandard(activity: Activity, onResult: (Boolean) -> Unit) {
        if (!isAdsEnabled()) {
            onResult(true)
            return
        }
        if (rewardedManager1.value.rewardedAd != null) {
            rewardedManager1.value.showAd(activity, onResult)
        } else {
            rewardedManager1.value.loadAd()
            // The action goes ahead once the interstitial is done, whether or not it was shown.
            interstitialManager.show(activity) { onResult(true) }
        }
    }

    /** [launchStandard] as the decompiled Java callers reach it, with a callback of R8's lambda group. */
    fun proceed(activity: Activity, onResult: (Any?) -> Any?) = launchStandard(activity) { onResult(it) }
}
