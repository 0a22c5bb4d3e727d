package app.premium

import app.billing.RemoteConfigManager
import com.google.gson.annotations.SerializedName

// The two remote-config entries the plan loader reads besides PREMIUM_PLANS. Neither key is among
// the shipped defaults (res/xml/remote_config_defaults.xml), so without a fetched value both come
// back empty: no deal plan, no duration, no free-trial toggle.

/**
 * The limited deal's plan and timing: the fields of the deal JSON that
 * ixvelio.app.remove.data.LimitedDealConfig maps (that class is out of the build). Only count_down
 * mode has a duration.
 */
class DealTerms(
    @SerializedName("plan_id") val planId: String? = null,
    @SerializedName("duration_in_min") val durationInMin: Int? = null,
    @SerializedName("expiry_date") val expiryDateString: String? = null,
    @SerializedName("mode") val mode: String? = null,
) {
    val durationMillis: Long
        get() = if (mode.equals("count_down", ignoreCase = true)) (durationInMin?.toLong() ?: 0L) * 60 * 1000 else 0L
}

/** How the paywall opened from onboarding shows the free-trial toggle. */
class OnboardingPlanConfig(
    @SerializedName("show_toggle") val showToggle: Boolean? = null,
    @SerializedName("switch_on") val switchOn: Boolean? = null,
    /** The picker hides its suggested samples once this many images are saved (3 when unset). */
    @SerializedName("hide_suggestion_images_after_saved") val hideSuggestionImagesAfterSaved: Int? = null,
)

fun RemoteConfigManager.fetchDeals(): DealTerms =
    getObject("LIMITED_DEAL_CONFIG", DealTerms::class.java) ?: DealTerms()

fun RemoteConfigManager.getOnboardingPlanConfig(): OnboardingPlanConfig? =
    getObject("ONBOARDING_PLAN_CONFIG", OnboardingPlanConfig::class.java)
