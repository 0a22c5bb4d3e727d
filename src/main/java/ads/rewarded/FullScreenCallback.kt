/*
 * Reacts to full-screen events of one shown rewarded ad. Dismissal reports whether the shared
 * reward flag was set, and a failed show reports true. Showing the ad clears the holder's ad and
 * calls its loadAd.
 */
package ads.rewarded

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ads2.RewardedAdManager
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref

class FullScreenCallback(
    private val rewardedAd: RewardedAd,
    private val callback: (Boolean) -> Unit,
    private val rewardEarned: Ref.BooleanRef,
    private val rewardedAdHolder: RewardedAdManager
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // The ad drops this callback before the result is reported, so a later event on that ad no
        // longer reaches it.
        rewardedAd.fullScreenContentCallback = null
        callback.invoke(rewardEarned.element)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        rewardedAd.fullScreenContentCallback = null
        // Reports true even though nothing was shown.
        callback.invoke(true)
    }

    override fun onAdShowedFullScreenContent() {
        rewardedAdHolder.rewardedAd = null
        rewardedAdHolder.loadAd()
    }
}
