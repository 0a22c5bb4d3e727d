package actions

import android.app.Activity
import paywall.PaywallIntents

/**
 * Leaves [activity] (the splash) for the home screen, which offers premium when
 * [shouldOpenPremium] is set, and closes it so that back does not return to it.
 */
class ActivityAction(
    private val activity: Activity,
    private val shouldOpenPremium: Boolean,
) : () -> Unit {
    override fun invoke() {
        PaywallIntents.openHome(activity, shouldOpenPremium)
        activity.finish()
    }
}
