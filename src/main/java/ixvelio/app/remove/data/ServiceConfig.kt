/*
 * Describes one feature entry parsed from JSON config, with an id, an enabled flag, and optional
 * Lottie or SVG icon strings, saved-popup flag, tag and section.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ServiceConfig(
    @SerializedName("id")
    val id: String,
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("lottie_icon")
    val lottieIcon: String?,
    @SerializedName("svg_icon")
    val svgIcon: String?,
    @SerializedName("show_in_saved_success_popup")
    val showInSavedSuccessPopup: Boolean?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("section")
    val section: String?,
)
