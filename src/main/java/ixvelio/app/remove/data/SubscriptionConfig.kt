/*
 * Maps premium-popup settings from JSON, but both getters return false whatever the parsed flag
 * holds. Only thresholdShowingTimeMs exposes a parsed value.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionConfig(
    @SerializedName("should_show_premium_popup")
    private val shouldShowPremiumPopupWhileOpeningApp: Boolean,
    @SerializedName("showing_premium_popup_threshold")
    val thresholdShowingTimeMs: Long
) {
    fun getShouldShowPremiumPopup(): Boolean {
        return false
    }

    fun getShouldShowPremiumPopupWhileOpeningApp(): Boolean {
        return false
    }
}
