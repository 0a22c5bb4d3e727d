/*
 * Gson-mapped splash ad settings; getShouldShowInterAd is true when splashAdType equals "inter",
 * ignoring case.
 */
package ixvelio.app.remove.ads.admob

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdsConfig(

    @SerializedName("show_splash_ad_percent")
    val showSplashAdPercent: Int,

    @SerializedName("splash_ad_type")
    val splashAdType: String
) {
    fun getShouldShowInterAd() = splashAdType.equals("inter", true)

}
