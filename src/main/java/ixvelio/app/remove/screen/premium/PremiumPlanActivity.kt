package ixvelio.app.remove.screen.premium

import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import app.lanrevan.BaseToolActivity
import com.android.billingclient.api.b_2
import androidx.core.view.WindowCompat
import com.facebook.appevents.h_2
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.IxveLioUtils
import app.premium.PremiumDealType
import app.premium.PremiumPlanContent
import app.premium.PurchaseResultCollector
import app.premium.PremiumUiState
import app.premium.copy
import app.premium.PremiumViewModel
import app.premium.Subscription
import app.premium.getOnboardingPlanConfig
import app.billing.RemoteConfigManager

/**
 * Screen that shows premium plans; the deal type and entry source arrive as intent extras.
 */
class PremiumPlanActivity : BaseToolActivity() {

    companion object {
        /** Read by the paywall callers (DownloadPopupAction, the limit/upsell popups) only to load this class first. */
        @JvmField
        var defaultValue = 0
    }

    private val viewModel by viewModel<PremiumViewModel>()

    override fun getToolViewModel(): PremiumViewModel = viewModel

    override fun onBackPressed() {
        // When the screen was opened with a request to go home after closing, back presses are
        // ignored here and no back event is logged.
        if (!intent.getBooleanExtra("should_open_home_screen_after_close", false)) {
            super.onBackPressed()

            Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_BACK", Bundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val launchParams = Bundle()
        launchParams.putAll(
            bundleOf(
                "source" to intent.getStringExtra("source").orEmpty()
            )
        )
        Firebase.analytics.logEvent("PREMIUM_PLAN_LAUNCH", launchParams)

        // The extra indexes PremiumDealType.entries by ordinal, defaulting to 2; a value outside
        // the entries range throws IndexOutOfBoundsException.
        val screenMode = PremiumDealType.entries[intent.getIntExtra("screen_mode", 2)]

        // Outside the normal mode the remote onboarding config decides the initial toggle state
        val isToggleOn = if (screenMode != PremiumDealType.NORMAL &&
            b_2.e0(RemoteConfigManager.getOnboardingPlanConfig()?.showToggle)
        ) {
            b_2.e0(RemoteConfigManager.getOnboardingPlanConfig()?.switchOn)
        } else {
            true
        }
        // A missing or empty stored service falls back to "remove_object".
        val selectedService = IxveLioUtils.getStringPref(this, "SELECTED_SERVICE")
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?: "remove_object"
        // Mode, toggle and service are written into the UI state before the content is composed,
        // so the first frame already uses them.
        // isToggleOn is the state's switchOn; mask 0x777 keeps every other field.
        toolViewModel.uiStateFlow.update {
            PremiumUiState.copy(it, null, null, null, screenMode, null, null, false, isToggleOn, 0L, 0L, null, selectedService, 0x777)
        }

        when (screenMode) {
            PremiumDealType.POPUP -> {
                Firebase.analytics.logEvent("PREMIUM_PLAN_POPUP_SHOW", Bundle())
            }

            PremiumDealType.LIMITED_DEAL -> {
                Firebase.analytics.logEvent("LIMITED_DEAL_SCREEN_LAUNCH", Bundle())
            }

            else -> {

            }
        }

        // Called before setContent, so the window is configured before the first composition.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            PremiumPlanContent(this)
        }

        // The screen finishes on every close event emitted by the view model: a completed purchase.
        h_2.repeatWhileStarted(this) {
            for (purchases in toolViewModel.eventChannel) {
                finish()
            }
        }
        // Loading, a failed purchase and an API error show as the loading and error dialogs.
        h_2.repeatWhileStarted(this) {
            toolViewModel.loadingState.collect(PurchaseResultCollector(this@PremiumPlanActivity, 1))
        }

        // Keeps the UI state in step with later premium info changes; the explicit update below
        // covers the value set in this method.
        // The premium info is the view model's Subscription (liveEvents).
        toolViewModel.liveEvents.observe(this) { premiumInfo ->
            toolViewModel.uiStateFlow.update { it.copy(plan = premiumInfo) }
        }

        // The lifetime flag is read only for premium users; a non-premium PremiumInfo keeps its
        // default for isLifetime.
        // (Subscription's last argument marks defaulted ones: 8 stamps the billing date, 4 clears
        // isLifetime.)
        toolViewModel.liveEvents.value = if (IxveLioUtils.blockUntilDone()) {
            Subscription(
                true,
                IxveLioUtils.getStringPref(this, "SUBSCRIPTION_TYPE")
                    .orEmpty(),
                b_2.e0(
                    IxveLioUtils.getBooleanPref(this, "IS_LIFETIME", false)
                ),
                8
            )
        } else {
            Subscription(
                false,
                IxveLioUtils.getStringPref(this, "SUBSCRIPTION_TYPE")
                    .orEmpty(),
                false,
                12
            )
        }
        toolViewModel.uiStateFlow.update {
            it.copy(plan = toolViewModel.liveEvents.value)
        }

        // Runs last, after premium info and UI state are in place.
        toolViewModel.loadPlans()
    }
}
