package ixvelio.app.remove.data

import androidx.annotation.Keep

import com.android.billingclient.api.e0

import vg.b_2

@Keep
data class InterstitialAdsConfig(
    @b_2("enable") val enable: Boolean?,
    @b_2("after_remove_times") val afterRemoveTimes: Int?,
    @b_2("on_click_save") val savedImagePopup: Boolean?,
    @b_2("on_enhancing") val onEnhancing: Boolean?,
    @b_2("after_restyle_times") val afterRestyleTimes: Int?,
    @b_2("at_first_restyle_time") val atFirstRestyleTime: Int?,
    @b_2("show_ads_after_select_image_for_removing_object") val showAdsAfterSelectImageForRemovingObject: Boolean?,
    @b_2("show_ads_exit_app") val showAdsExitApp: Boolean?,

    @b_2("show_ads_remove_bg") val showAdsRemoveBg: Boolean?,
    @b_2("while_detecting_sky") val showAdsWhileDetectingSky: Boolean?,
    @b_2("after_change_sky_times") val afterChangeSkyTimes: Int?,

    @b_2("while_restoring") val showAdsRestoration: Boolean?,

    ) {
    /**
     * -1 means no interstitial after removals, both when ads are disabled and when
     * after_remove_times is unset.
     */
    val afterRemoveTimesCount: Int
        get() = if (enable.e0()) afterRemoveTimes ?: -1 else -1

    /**
     * Every flag below is gated on enable through e0(), so a missing or false enable switches them
     * all off whatever the per-screen value is.
     */
    val savedImagePopupEnabled: Boolean
        get() = enable.e0() && savedImagePopup.e0()

    val showAdsAfterSelectImageForRemovingObjectEnabled: Boolean
        get() = enable.e0() && showAdsAfterSelectImageForRemovingObject.e0()

    val enhanceImageEnabled: Boolean
        get() = enable.e0() && onEnhancing.e0()

    val showAdsExitAppEnabled: Boolean
        get() = enable.e0() && showAdsExitApp.e0()

    val showAdsDetectingSkyEnabled: Boolean
        get() = enable.e0() && showAdsWhileDetectingSky.e0()

    val showAdsRemoveBgEnabled: Boolean
        get() = enable.e0() && showAdsRemoveBg.e0()


    val showAdsRestorationEnabled: Boolean
        get() = enable.e0() && showAdsRestoration.e0()


}
