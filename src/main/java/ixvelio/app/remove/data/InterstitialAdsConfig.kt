/*
 * Holds interstitial ad settings that Gson fills from the JSON keys named in the SerializedName
 * annotations, with every field nullable so a missing key stays null. Each computed property gates
 * one per-feature setting behind the master enable field: it passes enable and the feature value
 * through e0 and joins the results with &&. If the enable check is false, every flag is false and
 * the count is -1.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep

import com.android.billingclient.api.b_2.Companion.e0

import com.google.gson.annotations.SerializedName

@Keep
data class InterstitialAdsConfig(
    @SerializedName("enable") val enable: Boolean?,
    @SerializedName("after_remove_times") val afterRemoveTimes: Int?,
    @SerializedName("on_click_save") val savedImagePopup: Boolean?,
    @SerializedName("on_enhancing") val onEnhancing: Boolean?,
    @SerializedName("after_restyle_times") val afterRestyleTimes: Int?,
    @SerializedName("at_first_restyle_time") val atFirstRestyleTime: Int?,
    @SerializedName("show_ads_after_select_image_for_removing_object") val showAdsAfterSelectImageForRemovingObject: Boolean?,
    @SerializedName("show_ads_exit_app") val showAdsExitApp: Boolean?,

    @SerializedName("show_ads_remove_bg") val showAdsRemoveBg: Boolean?,
    @SerializedName("while_detecting_sky") val showAdsWhileDetectingSky: Boolean?,
    @SerializedName("after_change_sky_times") val afterChangeSkyTimes: Int?,

    @SerializedName("while_restoring") val showAdsRestoration: Boolean?,

    ) {
    /**
     * Returns -1 when the enable check fails or afterRemoveTimes is null. Otherwise it returns the
     * configured count unchanged, so 3 gives 3.
     */
    val afterRemoveTimesCount: Int
        get() = if (e0(enable)) afterRemoveTimes ?: -1 else -1

    val savedImagePopupEnabled: Boolean
        get() = e0(enable) && e0(savedImagePopup)

    val showAdsAfterSelectImageForRemovingObjectEnabled: Boolean
        get() = e0(enable) && e0(showAdsAfterSelectImageForRemovingObject)

    val enhanceImageEnabled: Boolean
        get() = e0(enable) && e0(onEnhancing)

    val showAdsExitAppEnabled: Boolean
        get() = e0(enable) && e0(showAdsExitApp)

    val showAdsDetectingSkyEnabled: Boolean
        get() = e0(enable) && e0(showAdsWhileDetectingSky)

    val showAdsRemoveBgEnabled: Boolean
        get() = e0(enable) && e0(showAdsRemoveBg)


    val showAdsRestorationEnabled: Boolean
        get() = e0(enable) && e0(showAdsRestoration)


}
