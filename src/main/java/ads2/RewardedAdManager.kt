/*
 * Keeps at most one rewarded ad per instance, loads it on demand and shows it with a completion
 * callback. loadAd starts a load through RewardedLoadCallback, which gets this manager. showAd
 * either shows the cached ad or reports back at once. isLoading and rewardedAd are public mutable
 * fields shared with the callback objects.
 */
package ads2

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref
import loadcallbacks.RewardedLoadCallback
import ads.rewarded.EarnedRewardListener
import ads.rewarded.FullScreenCallback

open class RewardedAdManager(val context: Context, val adUnitId: String) {

    @JvmField var rewardedAd: RewardedAd? = null
    @JvmField var isLoading = false

    fun loadAd() {
        // Nothing in this class clears isLoading or rewardedAd, so once either is set, further
        // loads start only after code outside resets them.
        if (isLoading || rewardedAd != null) return

        isLoading = true
        val request = AdRequest.Builder().build()
        val callback = RewardedLoadCallback(this)

        RewardedAd.load(context, adUnitId, request, callback)
    }

    /** Starts loading ahead of the first show. */
    fun preload() = loadAd()

    fun showAd(activity: Activity, onAdFinished: (Boolean) -> Unit) {
        // While a load is pending, and when no ad is cached, onAdFinished(true) runs at once, so
        // callers carry on as if an ad had finished.
        if (isLoading) {
            onAdFinished(true)
            return
        }

        val ad = rewardedAd
        if (ad == null) {
            loadAd()
            onAdFinished(true)
            return
        }

        // One flag per show, shared by the reward listener and the content callback.
        val isShowingAd = Ref.BooleanRef()

        ad.fullScreenContentCallback = FullScreenCallback(ad, onAdFinished, isShowingAd, this)

        ad.show(activity, EarnedRewardListener(isShowingAd))
    }
}
