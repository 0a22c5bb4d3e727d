package ads.rewarded

import ads2.RewardedAdManager
import android.content.Context

/**
 * Keeps one rewarded ad loaded ahead of time for [ads.rewarded.RewardedAdManager].
 */
class RewardedAdHolder(context: Context) : RewardedAdManager(context, AD_UNIT_ID) {
    /** True while the held ad is on screen. */
    var isShowing = false

    /** Drops the held ad and its callback; a later request loads a new one. */
    fun release() {
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
        isShowing = false
    }

    companion object {
        const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }
}
