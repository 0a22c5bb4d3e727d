/*
 * Carries image-size limits for the enhance feature, with every field nullable as read by Gson.
 * The companion provides fixed defaults built from two constants.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EnhanceImageConfig(
    @SerializedName("max_supported_image_size")
    val maxSupportedImageSize: Int?,
    @SerializedName("upscale_max_image_size")
    val upscaleMaxImageSize: Int?,
    @SerializedName("standard_upload_image_size")
    val standardUploadImageSize: Int?,
    @SerializedName("premium_upload_image_size")
    val premiumUploadImageSize: Int?,
    @SerializedName("standard_max_supported_image_size")
    val standardMaxSupportedImageSize: Int?,
    @SerializedName("premium_max_supported_image_size")
    val premiumMaxSupportedImageSize: Int?,
) {

    companion object {
        const val DEFAULT_MAX_SUPPORTED_IMAGE_SIZE = 3000

        const val DEFAULT_MAX_UPSCALE_SIZE = 1000

        @JvmField
        val defaultConfig = EnhanceImageConfig(
            maxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
            upscaleMaxImageSize = DEFAULT_MAX_UPSCALE_SIZE,
            standardUploadImageSize = DEFAULT_MAX_UPSCALE_SIZE + 200,
            premiumUploadImageSize = DEFAULT_MAX_UPSCALE_SIZE + 200,
            standardMaxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
            premiumMaxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
        )
    }
}
