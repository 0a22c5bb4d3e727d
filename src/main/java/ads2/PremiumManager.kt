package ads2

import android.app.Activity
import app.billing.RemoteConfigManager
import app.util.IxveLioUtils
import org.koin.android.ext.android.get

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

    /** The object remover's name for the same interstitial. */
    val interstitialLoader: InterstitialAdManager get() = interstitialAdManager

    /** The app's interstitial (BillingState's, loaded at the splash), shown while this one loads. */
    fun fallbackLoader(): InterstitialAdManager = activity.get<BillingState>().primaryLoader()
}
