package ads.rewarded

import ads2.InterstitialAdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Full-screen callback of an interstitial shown by [InterstitialAdManager]: the caller learns
 * whether the ad was shown once it is closed (true) or could not be shown (false). A shown ad is
 * single-use, so it is dropped and a fresh one is loaded.
 */
class FullScreenAdCallback(
    private val interstitialAd: InterstitialAd,
    private val callback: (Boolean) -> Unit,
    private val manager: InterstitialAdManager,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        interstitialAd.fullScreenContentCallback = null
        callback.invoke(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        interstitialAd.fullScreenContentCallback = null
        manager.interstitialAd = null
        callback.invoke(false)
    }

    override fun onAdShowedFullScreenContent() {
        manager.interstitialAd = null
        manager.load()
    }
}
