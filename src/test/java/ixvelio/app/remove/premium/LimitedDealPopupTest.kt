package ixvelio.app.remove.premium

import app.premium.PremiumDealType
import app.util.IxveLioUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.nextStarted
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.tap
import ixvelio.app.remove.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The limited deal that remote config turns on (LIMITED_DEAL_CONFIG, a two-hour countdown shown as a
 * popup): the home opens with the deal's popup over it, and its buy button opens the paywall on the
 * deal. The user stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LimitedDealPopupTest {

    @After
    fun stop() = ToolRun.stop()

    @Test
    fun theHomeShowsTheDueDealsPopupAndItsBuyOpensTheDealPaywall() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("LIMITED_DEAL_CONFIG" to
            """{"show":true,"plan_id":"pro_plus","start_from":1,"duration_in_min":120,"mode":"count_down","show_type":"popup"}"""))
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        // The popup's buy button (only the popup shows one) goes to the paywall.
        waitFor { tap(home, home.getString(R.string.common_buy)) }
        val toPaywall = waitFor { nextStarted(home) }!!
        assertEquals(PremiumPlanActivity::class.java.name, toPaywall.component!!.className)
        assertEquals(PremiumDealType.LIMITED_DEAL.ordinal, toPaywall.getIntExtra("screen_mode", -1))
        assertFalse(IxveLioUtils.blockUntilDone())
    }
}
