package ixvelio.app.remove.premium

import app.popup.ConfirmDialogFragment
import app.premium.LoadingState
import app.util.IxveLioUtils
import android.content.Intent
import android.provider.Settings
import backend.BackendServer
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.nextStarted
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.tap
import com.android.billingclient.api.BillingResult
import ixvelio.app.remove.waitFor
import org.junit.After
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.fragment.dataStore
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.koin.android.ext.android.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The paywall from the home's pro button: the plans that remote config names and the store lists,
 * a purchase that the store does not complete, and a restore that finds nothing: the user stays
 * unpaid. A purchase that the store reports makes the user premium at once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallTest {

    @After
    fun stop() {
        BillingClientImpl.setProductsForTest(null)
        BillingClientImpl.setPurchasesForTest("subs", null)
        ToolRun.stop()
        // The app's data store outlives the test (one a process): once the app's pending updates
        // are done, a purchase's premium flag is taken back, so that the next tests start unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The main looper keeps running meanwhile: an app update queued ahead of this one finishes
        // on the main thread.
        val reset = CoroutineScope(Dispatchers.IO).async { RuntimeEnvironment.getApplication().dataStore.edit { it[IxveLioUtils.IS_PREMIUM_KEY] = false } }
        ToolRun.waitFor("the premium flag taken back") { reset.isCompleted }
        runBlocking { reset.await() }
    }

    /** A monthly subscription as Play's product details JSON. */
    private fun monthly(id: String, price: String, micros: Long) = """{"productId":"$id","type":"subs","name":"$id",
        "subscriptionOfferDetails":[{"offerIdToken":"$id-offer","offerTags":[],"pricingPhases":[
        {"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$price","billingPeriod":"P1M","billingCycleCount":0}]}]}"""

    /** Remote config names two plans, the store lists both; the home's pro button opens the paywall. */
    private fun paywallFromHome(): PremiumPlanActivity {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("PREMIUM_PLANS" to
            """[{"product_id":"pro_monthly","is_subscription":true,"show":true},
                {"product_id":"pro_plus","is_subscription":true,"show":true,"is_best":true}]"""))
        BillingClientImpl.setProductsForTest(listOf(monthly("pro_monthly", "$4.99", 4_990_000), monthly("pro_plus", "$7.99", 7_990_000)))
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        waitFor { tap(home, home.getString(R.string.premium_plan_label_pro)) }
        val toPaywall = waitFor { nextStarted(home) }!!
        assertEquals(PremiumPlanActivity::class.java.name, toPaywall.component!!.className)
        assertEquals("home_pro_icon", toPaywall.getStringExtra("source"))
        return Robolectric.buildActivity(PremiumPlanActivity::class.java, toPaywall).setup().get()
    }

    @Test
    fun theProButtonOpensThePaywallWithThePlansFromRemoteConfig() {
        val paywall = paywallFromHome()
        // Each plan shows its store price; a tap on one selects it.
        waitFor { tap(paywall, "$4.99") }
        waitFor { tap(paywall, "$7.99") }
        assertEquals(listOf("pro_monthly", "pro_plus"), paywall.toolViewModel.uiStateFlow.value.billingPlans!!.map { it.productId() })
    }

    @Test
    fun aPurchaseGoesThroughTheStoreAndEndsUnpaid() {
        val paywall = paywallFromHome()
        waitFor { tap(paywall, "$7.99") }
        tap(paywall, paywall.getString(R.string.premium_plan_subscribe_button))
        // The store answers that nothing was bought: the purchase-failed dialog, and still no premium.
        val failed = waitFor { paywall.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull() }!!
        assertEquals(paywall.getString(R.string.popup_purchase_failed_title), failed.title)
        assertFalse(IxveLioUtils.blockUntilDone())
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun restoreFindsNothing() {
        val paywall = paywallFromHome()
        waitFor { tap(paywall, "$4.99") }
        tap(paywall, paywall.getString(R.string.premium_plan_restore_purchase))
        // The store's purchases are looked up again: none, so the loading ends and the paywall stays.
        waitFor { paywall.toolViewModel.loadingState.value == LoadingState.HideLoading }
        assertEquals(emptyList<Any>(), paywall.toolViewModel.subscriptionRepository.purchasesState.value)
        assertFalse(paywall.isFinishing)
        assertFalse(IxveLioUtils.blockUntilDone())
    }

    @Test
    fun aPurchaseTheStoreReportsMakesTheUserPremiumAtOnce() {
        val paywall = paywallFromHome()
        // The store reports the test's own purchase to the app's listener, as at the end of a purchase flow.
        val purchase = Purchase("""{"productId":"pro_plus","purchaseToken":"token-pro-plus","purchaseState":1,"acknowledged":true}""", "sig")
        BillingClientImpl.setPurchasesForTest("subs", listOf(purchase))
        paywall.toolViewModel.subscriptionRepository.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(purchase))
        // The paywall closes and the user is premium at once, no restart.
        waitFor { paywall.isFinishing }
        waitFor { IxveLioUtils.blockUntilDone() }
    }

    @Test
    fun termsOpensTheTermsPage() {
        val paywall = paywallFromHome()
        // The first commit's terms button (TermsButtonContent) beside restore opens the terms page.
        waitFor { tap(paywall, paywall.getString(R.string.premium_plan_terms_and_policy)) }
        val page = shadowOf(paywall).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(paywall.getString(R.string.terms_and_policy_url), page.dataString)
    }

    @Test
    fun aPurchaseInTheStoreIsAcknowledgedAndSyncedToTheBackend() {
        ToolRun.startBackend()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a3b9c0d1e2f4a6b")
        // The store holds a pro_plus subscription that the app has not acknowledged yet (the test's own purchase).
        BillingClientImpl.setPurchasesForTest("subs", listOf(Purchase(
            """{"productId":"pro_plus","purchaseToken":"token-pro-plus","purchaseState":1,"acknowledged":false}""", "sig")))
        // The home connects to the store and reads the purchases: the app acknowledges the purchase
        // with the store, then syncs it to the backend, which checks its signature.
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        waitFor { BackendServer.acknowledgedPurchases.contains("pro_plus") }
        val repository = home.get<SubscriptionRepository>()
        assertTrue(runBlocking { SubscriptionRepository.queryPurchasesByType("subs", repository) }!!.single()!!.isAcknowledged)
        // The purchase makes the user premium.
        waitFor { IxveLioUtils.blockUntilDone() }
    }
}
