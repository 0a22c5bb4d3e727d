/*
 * Acts as a no-argument callback that opens either the onboarding screen or the paywall and then
 * finishes the splash activity, so back navigation does not return to the splash screen.
 */
package app.splash

import android.content.Intent
import paywall.PaywallIntents
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity

/**
 * Leaves the splash screen for the onboarding or the premium plan screen.
 */
class SplashNavigator(
    private val activity: SplashScreenActivity,
    private val destination: Int, // 0 = onboarding, otherwise premium plan
) : () -> Unit {

    override fun invoke() {
        // Only 0 selects onboarding, and every other value, negative ones included, opens the
        // paywall.
        if (destination == 0) {
            navigateToOnboarding()
        } else {
            navigateToPremiumPlan()
        }
    }

    private fun navigateToOnboarding() {
        val onboardingIntent = Intent(activity, OnboardingActivity::class.java)
        activity.startActivity(onboardingIntent)

        activity.finish() // Finish SplashScreenActivity
    }

    private fun navigateToPremiumPlan() {
        // The intent is built from the activity and the "splash_screen" label.
        val premiumIntent = PaywallIntents.createIntent(
            activity,
            "splash_screen"
        )
        activity.startActivity(premiumIntent)
        activity.finish() // Finish SplashScreenActivity
    }
}
