package ads.rewarded

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

/**
 * Listener for handling rewards earned from ads.
 * This listener is triggered when a user earns a reward from a rewarded ad.
 */
class EarnedRewardListener(private val rewardEarned: Ref.BooleanRef) : OnUserEarnedRewardListener {
    /**
     * Only flips the shared flag; the result is delivered later, on dismissal.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        rewardEarned.element = true
    }

}
