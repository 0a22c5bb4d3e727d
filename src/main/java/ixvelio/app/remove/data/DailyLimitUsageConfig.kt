/*
 * Holds per-service integer limits that Gson reads from JSON keys such as remove_object or
 * snap_bg, and maps a service key back to its limit. Any key absent from the JSON leaves its field
 * null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DailyLimitUsageConfig(
    @SerializedName("remove_object")
    val removeObject: Int? = null,
    @SerializedName("enhance_image")
    val enhanceImage: Int? = null,
    @SerializedName("restyle")
    val restyle: Int? = null,
    @SerializedName("anime")
    val anime: Int? = null,
    @SerializedName("remove_background")
    val removeBackground: Int? = null,
    @SerializedName("sky_wizard")
    val skyWizard: Int? = null,
    @SerializedName("restoration")
    val restoration: Int? = null,
    @SerializedName("passport_maker")
    val norviTra: Int? = null,
    @SerializedName("editor")
    val editor: Int? = null,
    @SerializedName("snap_bg")
    val melvoVan: Int? = null
) {
    // Unknown service names fall back to the editor counter
    fun getCounter(service: String): Int? {
        // The match strings are the same as the @SerializedName keys, so callers pass the JSON
        // key: "passport_maker" returns norviTra and "snap_bg" returns melvoVan. "editor" itself
        // is reached through the else branch. A null result means the JSON gave no value for that
        // key.
        return when(service) {
            "remove_object" -> removeObject
            "sky_wizard" -> skyWizard
            "remove_background" -> removeBackground
            "anime" -> anime
            "enhance_image" -> enhanceImage
            "restyle" -> restyle
            "restoration" -> restoration
            "passport_maker" -> norviTra
            "snap_bg" -> melvoVan
            else -> editor
        }
    }
}
