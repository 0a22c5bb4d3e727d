package loadcallbacks

import ads2.RewardedAdManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Stores a loaded rewarded ad on its manager; either outcome ends the manager's loading state.
 */
class RewardedLoadCallback(private val manager: RewardedAdManager) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        manager.rewardedAd = ad
        manager.isLoading = false
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.rewardedAd = null
        manager.isLoading = false
    }
}
