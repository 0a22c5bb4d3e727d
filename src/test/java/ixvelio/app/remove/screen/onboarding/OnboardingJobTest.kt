package ixvelio.app.remove.screen.onboarding

import app.splash.SplashNavigator
import app.util.IxveLioUtils
import ixvelio.app.remove.nextStarted
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import ixvelio.app.remove.shows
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
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import java.time.Duration
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The onboarding: the splash's onboarding intent (SplashNavigator) opens it; the user
 * picks what they came for in the survey, goes through that tool's walkthrough (its before/after
 * pages, one pager page per Next; its view model keeps the choice), and a free user then gets the
 * paywall.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingJobTest {
    private var screen: ActivityController<OnboardingActivity>? = null

    // Compose's main dispatcher is one a process: the screen (and its endless spinner) goes and its
    // queued work runs out, or the next tests' screens never recompose.
    @After fun stop() {
        screen?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        GlobalContext.stopKoin()
    }

    @Test
    fun theSurveyChoiceLeadsToItsWalkthroughThenThePaywall() {
        // The last Next turns a spinner (an infinite animation) until the screen goes: frames
        // must come as waitFor's idleFor moves the clock, not push the clock themselves.
        ShadowChoreographer.setPaused(true)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).create().get()
        SplashNavigator(splash, 0).invoke()
        val toOnboarding = generateSequence { shadowOf(splash).nextStartedActivity }
            .first { it.component?.className == OnboardingActivity::class.java.name }
        screen = Robolectric.buildActivity(OnboardingActivity::class.java, toOnboarding).setup()
        val onboarding = screen!!.get()

        waitFor { tap(onboarding, "Remove background") }
        // The walkthrough of the chosen tool: its first before/after page, whose slider bounces
        // into place and then shows the "move the slider" tooltip.
        waitFor { shows(onboarding, "Remove bg prompt1") }
        waitFor { shows(onboarding, "Move slider") }
        waitFor { tap(onboarding, "Next") }
        waitFor { shows(onboarding, "Remove bg prompt2") && !shows(onboarding, "Remove bg prompt1") }
        waitFor { tap(onboarding, "Next") }
        val paywall = waitFor { nextStarted(onboarding) }!!
        assertEquals(PremiumPlanActivity::class.java.name, paywall.component!!.className)
        assertEquals("splash_screen", paywall.getStringExtra("source"))
        assertTrue(onboarding.isFinishing)
        assertTrue(IxveLioUtils.getBooleanPref(onboarding, "IS_ONBOARDING_SHOWN", false))
        assertEquals("remove_background", IxveLioUtils.getStringPref(onboarding, "SELECTED_SERVICE"))
    }
}
