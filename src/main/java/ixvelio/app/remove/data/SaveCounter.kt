/*
 * Holds per-feature counts read from JSON by Gson under the serialized names, along with a day
 * value that nothing here compares or resets. getCounter maps the same string keys back to a
 * field.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave melvoVan null when snap_bg is missing from the JSON, because the Kotlin default
 * of 0 is only applied when the constructor is called directly.
 */
@Keep
data class SaveCounter(
    @SerializedName("day")
    val day: Long,
    @SerializedName("remove_object")
    val removeObject: Int,
    @SerializedName("enhance_image")
    val enhanceImage: Int,
    @SerializedName("restyle")
    val restyle: Int,
    @SerializedName("anime")
    val anime: Int,
    @SerializedName("remove_background")
    val removeBackground: Int,
    @SerializedName("sky_wizard")
    val skyWizard: Int,
    @SerializedName("restoration")
    val restoration: Int,
    @SerializedName("passport_maker")
    val norviTra: Int,
    @SerializedName("editor")
    val editor: Int,
    @SerializedName("snap_bg")
    val melvoVan: Int? = 0,
) {

    /**
     * Unknown service keys fall back to the editor count, never throw; a null melvoVan reads as
     * zero.
     */
    fun getCounter(service: String): Int {
        // The match strings equal the @SerializedName keys, so getCounter("passport_maker")
        // returns norviTra, while a misspelled key such as "restyles" returns editor.
        return when (service) {
            "remove_object" -> removeObject
            "enhance_image" -> enhanceImage
            "restyle" -> restyle
            "anime" -> anime
            "remove_background" -> removeBackground
            "sky_wizard" -> skyWizard
            "restoration" -> restoration
            "passport_maker" -> norviTra
            "snap_bg" -> melvoVan ?: 0
            else -> editor
        }
    }
}
