package ixvelio.app.remove.screen.onboarding

import app.splash.SplashNavigator
import app.util.IxveLioUtils
import ixvelio.app.remove.nextStarted
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import ixvelio.app.remove.tap
import ixvelio.app.remove.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Issue 23, the onboarding: the splash's onboarding intent (SplashNavigator) opens it; the user
 * picks what they came for in the survey, goes through that tool's walkthrough (its view model
 * keeps the choice), and a free user then gets the paywall.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingJobTest {
    @After fun stop() = GlobalContext.stopKoin()

    @Test
    fun theSurveyChoiceLeadsToItsWalkthroughThenThePaywall() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).create().get()
        SplashNavigator(splash, 0).invoke()
        val toOnboarding = generateSequence { shadowOf(splash).nextStartedActivity }
            .first { it.component?.className == OnboardingActivity::class.java.name }
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, toOnboarding).setup().get()

        waitFor { tap(onboarding, "Remove background") }
        waitFor { tap(onboarding, "Next") }
        waitFor { tap(onboarding, "Next") }
        val paywall = waitFor { nextStarted(onboarding) }!!
        assertEquals(PremiumPlanActivity::class.java.name, paywall.component!!.className)
        assertEquals("splash_screen", paywall.getStringExtra("source"))
        assertTrue(onboarding.isFinishing)
        assertTrue(IxveLioUtils.getBooleanPref(onboarding, "IS_ONBOARDING_SHOWN", false))
        assertEquals("remove_background", IxveLioUtils.getStringPref(onboarding, "SELECTED_SERVICE"))
    }
}
