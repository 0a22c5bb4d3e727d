package app.premium

import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/** The paywall's dialog actions: kind 0, the OK of the purchase-success dialog, closes the paywall. */
class PremiumPlanClickAction(private val activity: PremiumPlanActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
