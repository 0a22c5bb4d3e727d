package ixvelio.app.remove.ads.admob

import androidx.annotation.Keep
import app.ui.passport.l_2
import vg.b_2

@Keep
data class AdsConfig(

    @b_2("show_splash_ad_percent")
    val showSplashAdPercent: Int,

    @b_2("splash_ad_type")
    val splashAdType: String
) {
    /**
     * Only an "inter" type matches, with case ignored if the third argument of l_2.b0 means that.
     */
    fun getShouldShowInterAd() = l_2.b0(splashAdType, "inter", true)

}
