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
import premium.PremiumInfo
import app.premium.PremiumPlanContent
import app.premium.PremiumViewModel
import app.billing.RemoteConfigManager
import ixvelio.app.remove.IxveLioApplication

/**
 * Screen that shows premium plans; the deal type and entry source arrive as intent extras.
 */
class PremiumPlanActivity : BaseToolActivity() {

    private val viewModel by viewModel<PremiumViewModel>()

    override val toolViewModel: PremiumViewModel
        get() = viewModel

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
        val selectedService = IxveLioUtils.getStringPref(IxveLioApplication.getContext(), "SELECTED_SERVICE")
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?: "remove_object"
        // Mode, toggle and service are written into the UI state before the content is composed,
        // so the first frame already uses them.
        toolViewModel.uiState.update {
            it.copy(
                screenMode = screenMode,
                isToggleOn = isToggleOn,
                selectedService = selectedService
            )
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

        // The screen finishes on every close event emitted by the view model.
        h_2.G(this) {
            toolViewModel.closeEvent.collect {
                finish()
            }
        }

        // Keeps the UI state in step with later premium info changes; the explicit update below
        // covers the value set in this method.
        toolViewModel.premiumInfo.observe(this) { premiumInfo ->
            toolViewModel.uiState.update { it.copy(premiumInfo = premiumInfo) }
        }

        // The lifetime flag is read only for premium users; a non-premium PremiumInfo keeps its
        // default for isLifetime.
        toolViewModel.premiumInfo.value = if (IxveLioUtils.blockUntilDone()) {
            PremiumInfo(
                isPremium = true,
                subscriptionType = IxveLioUtils.getStringPref(IxveLioApplication.getContext(), "SUBSCRIPTION_TYPE")
                    .orEmpty(),
                isLifetime = b_2.e0(
                    IxveLioUtils.getBooleanPref(IxveLioApplication.getContext(), "IS_LIFETIME", false)
                )
            )
        } else {
            PremiumInfo(
                isPremium = false,
                subscriptionType = IxveLioUtils.getStringPref(IxveLioApplication.getContext(), "SUBSCRIPTION_TYPE")
                    .orEmpty()
            )
        }
        toolViewModel.uiState.update {
            it.copy(premiumInfo = toolViewModel.premiumInfo.value)
        }

        // Runs last, after premium info and UI state are in place.
        toolViewModel.fetchPremiumPlanList()
    }
}
