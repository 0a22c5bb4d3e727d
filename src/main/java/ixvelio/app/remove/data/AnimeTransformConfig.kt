package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Longest side, in pixels, of the picture sent to the anime effect; zero when unset.
 */
@Keep
data class AnimeTransformConfig(
    @SerializedName("limit")
    val limit: Int? = null,
) {
    fun limit(): Int = limit ?: 0
}
