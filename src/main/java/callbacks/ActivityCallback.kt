package callbacks

import app.lanrevan.BaseToolActivity

/**
 * What the rewarded ad of a free save hands back (kind 11, the passport editor's free save option,
 * is the only kind the tree names): once the ad was watched the action runs, else the "watch the
 * ad to save" toast shows, as the other tools' free choice does.
 */
class ActivityCallback(
    private val kind: Int,
    private val action: () -> Any,
    private val activity: BaseToolActivity,
) : (Boolean) -> Unit {

    override fun invoke(rewarded: Boolean) {
        if (rewarded) action() else activity.showNotWatchAdsToast()
    }
}
