package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One top banner: its type ("image", "lottie" or "before_after") picks which of the media fields
 * are read; the deep link is opened on a tap.
 */
@Keep
data class HomeBannerItemConfig(
    @SerializedName("type")
    val type: String,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("deep_link")
    val deepLink: String?,
    @SerializedName("headline_option")
    val headlineOptionConfig: HeadlineOptionConfig?,
    @SerializedName("lottie_url")
    val lottieUrl: String?,
    @SerializedName("original_image_url")
    val originalImageUrl: String?,
    @SerializedName("processing_image_url")
    val processingImageUrl: String?,
    @SerializedName("result_image_url")
    val resultImageUrl: String?,
)
