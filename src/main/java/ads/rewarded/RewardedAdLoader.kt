package ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.jvm.internal.Ref

/**
 * Loads a rewarded ad on request and shows it as soon as it arrives. The callback gets whether the
 * reward was earned; an ad that fails to load or to show grants it, so an ad error never blocks
 * the user.
 */
class RewardedAdLoader(private val context: Context) {
    private var rewardedAd: RewardedAd? = null
    private var released = false

    fun showAd(activity: Activity, callback: (Boolean) -> Unit) {
        released = false
        val request = AdRequest.Builder().build()
        RewardedAd.load(context, RewardedAdHolder.AD_UNIT_ID, request, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                // A release or a closed screen while loading gives the reward without an ad.
                if (released || activity.isFinishing) {
                    callback.invoke(true)
                    return
                }
                rewardedAd = ad
                val rewardEarned = Ref.BooleanRef()
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        ad.fullScreenContentCallback = null
                        rewardedAd = null
                        callback.invoke(rewardEarned.element)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        ad.fullScreenContentCallback = null
                        rewardedAd = null
                        callback.invoke(true)
                    }
                }
                ad.show(activity, EarnedRewardListener(rewardEarned))
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                callback.invoke(true)
            }
        })
    }

    fun release() {
        released = true
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
    }
}
