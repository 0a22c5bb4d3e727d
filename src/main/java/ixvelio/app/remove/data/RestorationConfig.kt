package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Image size limits of the restoration tool, and whether its video result is offered.
 */
@Keep
data class RestorationConfig(
    @SerializedName("free_dimension")
    val freeDimension: Int,
    @SerializedName("premium_dimension")
    val premiumDimension: Int,
    @SerializedName("video_enabled")
    val videoEnabled: Boolean? = null,
) {
    fun isVideoEnabled(): Boolean? = videoEnabled
}
