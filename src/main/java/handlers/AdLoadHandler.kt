package handlers

import ads2.InterstitialAdManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Stores a loaded interstitial on its manager; either outcome ends the manager's loading state.
 */
class AdLoadHandler(private val manager: InterstitialAdManager) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        manager.interstitialAd = ad
        manager.isLoading = false
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.interstitialAd = null
        manager.isLoading = false
    }
}
