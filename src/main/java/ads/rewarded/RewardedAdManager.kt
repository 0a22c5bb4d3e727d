package ads.rewarded

import android.content.Context
import app.billing.RemoteConfigManager
import kotlin.jvm.internal.Ref
import android.app.Activity

/**
 * Manager for handling rewarded ad flows.
 */
class RewardedAdManager(
    private val context: Context,
    private val consentProvider: AdConsentProvider,
) {
    /**
     * Created on first use, so no holder or load starts until an ad is requested.
     */
    @JvmField val holder: Lazy<RewardedAdHolder> = lazy { RewardedAdHolder(context) }
    private val rewardedAdHolder by holder

    @JvmField val loader: Lazy<RewardedAdLoader> = lazy { RewardedAdLoader(context) }
    private val processAlertDialog by loader

    /**
     * Whether ads may be shown.
     */
    fun isAdsEnabled(): Boolean {
        // Both the remote switch and user consent must hold; either one false disables every ad
        // path below.
        return RemoteConfigManager.isAdsEnabled() && consentProvider.hasConsent()
    }

    /**
     * Attempts to show a rewarded ad with the specified activity and callback.
     *
     * @param activity The activity from which the ad will be shown.
     * @param callback A callback that handles the reward result.
     */
    fun showAd(activity: Activity, callback: (Boolean) -> Unit) {
        // With ads off the caller is granted the reward at once, so gated features stay usable.
        if (!isAdsEnabled()) {
            callback.invoke(true)
            return
        }

        if (rewardedAdHolder.rewardedAd != null) {
            // A second request while an ad is on screen is granted rather than queued or shown
            // twice.
            if (rewardedAdHolder.isShowing) {
                // An ad is already on screen
                callback.invoke(true)
                return
            }

            val rewardedAd = rewardedAdHolder.rewardedAd
            if (rewardedAd == null) {
                rewardedAdHolder.loadAd()
                callback.invoke(true)
                return
            }

            // Shared between the earned-reward listener and the dismiss callback, so dismissal
            // reports whether the reward was actually earned.
            val rewardEarned = Ref.BooleanRef()
            rewardedAd.fullScreenContentCallback = FullScreenCallback(rewardedAd, callback, rewardEarned, rewardedAdHolder)
            rewardedAd.show(activity, EarnedRewardListener(rewardEarned))
        } else {
            // No ad is cached: a load is started for next time while the loader handles this
            // request.
            rewardedAdHolder.loadAd()
            processAlertDialog.showAd(activity, callback)
        }
    }

}
