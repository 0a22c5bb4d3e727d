package ads2

import android.app.Activity
import app.billing.RemoteConfigManager
import app.util.IxveLioUtils

/**
 * The picker's ad gate: an interstitial is offered only when ads are enabled by remote config
 * and the user is not premium.
 */
class PremiumManager(private val activity: Activity) {
    private val interstitialAdManager by lazy { InterstitialAdManager(activity) }

    fun shouldShowAd(): Boolean = RemoteConfigManager.isAdsEnabled() && !IxveLioUtils.blockUntilDone()

    fun getInterstitialAd(): InterstitialAdManager = interstitialAdManager

    /** RemoveBackgroundHandler's name for the same interstitial. */
    val adLoader: InterstitialAdManager get() = interstitialAdManager
}
