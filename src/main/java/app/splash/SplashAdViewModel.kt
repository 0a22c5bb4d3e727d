/*
 * Refreshes the premium state and runs the splash ad. restorePurchase waits for the subscription
 * repository and its first purchase list, then hands the first non-pending purchase, or null, to
 * the inherited refreshPremiumStatus. showSplashAd gates on remote config and a random roll, then
 * shows an interstitial or an app-open ad.
 */
package app.splash

import ads2.BillingState
import android.app.Activity
import android.content.Context
import auth.ApiCallChannel
import com.android.billingclient.api.Purchase
import app.billing.BitmapUtils
import app.billing.HomeBannerLoader
import app.billing.RemoteConfigManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import app.lanrevan.PremiumViewModel
import ixvelio.app.remove.ads.admob.AdsConfig
import ixvelio.app.remove.repository.SubscriptionRepository

class SplashAdViewModel(
    bitmapHandler: BitmapUtils,
    repository: SubscriptionRepository,
    context: Context,
    apiCall: ApiCallChannel,
    val localStore: HomeBannerLoader,
    val adManager: BillingState,
) : PremiumViewModel(bitmapHandler, repository, context, apiCall) {

    val isLoading = MutableStateFlow(true)

    val purchaseFlow2 = MutableStateFlow<Any?>(null)

    suspend fun restorePurchase() {
        // If the connection fails, the call returns without calling refreshPremiumStatus.
        if (!subscriptionRepository.connect()) return
        subscriptionRepository.awaitReady()

        val rawState = subscriptionRepository.purchases.filterNotNull()
        // first() suspends until the repository publishes a non-null value, which is then cast to
        // a purchase list; a null list becomes empty.
        val list = rawState.first() as List<Purchase>?
        val safeList = list ?: emptyList()

        // finding the first purchase that is NOT pending (4)
        val activePurchase = safeList
            .firstOrNull { JSONObject(it.originalJson).optInt("purchaseState", 1) != 4 }

        // With no matching purchase, finalData is null, and refreshPremiumStatus receives that
        // null.
        val finalData = activePurchase?.let { Pair(it, null) }
        refreshPremiumStatus(finalData)
    }

    suspend fun showSplashAd(activity: Activity): Boolean {
        if (!RemoteConfigManager.isAdsEnabled()) {
            return false
        }

        // remote config nahi mila toh default config
        val config = RemoteConfigManager.getObject(
            "ADS_CONFIG",
            AdsConfig::class.java
        ) as AdsConfig?

        val cfg = config ?: AdsConfig(50, "inter")

        // lottery laga rha hu ab
        val roll = (0..100).random()
        // The roll is uniform over 0 to 100 inclusive, so with the default 50, rolls 0 to 50 pass:
        // 51 of 101 outcomes.
        val shouldShowAd = roll <= cfg.showSplashAdPercent

        if (!shouldShowAd) {
            return false
        }

        val showInter = cfg.getShouldShowInterAd()

        val managerAlive = adManager.isAdsEnabled()

        if (managerAlive) {
            val presenter = adManager.adPresenter

            if (showInter) {
                presenter.showInterstitialAd(activity)
            } else {
                presenter.showAppOpenAd(activity)
            }
        }

        // true means only that the roll passed; it is returned even when the ad manager reports
        // ads disabled and no ad is shown.
        return true
    }
}
