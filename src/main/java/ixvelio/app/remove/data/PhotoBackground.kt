package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One photo a background picker offers (edit background, sky): its group [category], a display
 * [name], the full image [url] and its [thumbnailUrl]; [isLocal] marks a photo the user picked
 * from the device, whose two addresses are its content uri.
 */
@Keep
data class PhotoBackground(
    @SerializedName("category")
    val category: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    @SerializedName("is_local")
    val isLocal: Boolean = false,
)

/** The background list file of the asset server. */
@Keep
data class BackgroundResponse(
    @SerializedName("backgrounds")
    val backgrounds: List<PhotoBackground>?,
)
