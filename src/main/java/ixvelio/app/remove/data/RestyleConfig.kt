package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Image size limits of the restyle tool (remote config RESTYLE_IMAGE_CONFIG); either may be absent.
 */
@Keep
data class RestyleConfig(
    @SerializedName("free_dimension")
    val freeDimension: Int? = null,
    @SerializedName("premium_dimension")
    val premiumDimension: Int? = null,
)
