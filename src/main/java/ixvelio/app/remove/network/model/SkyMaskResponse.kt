package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** The sky mask of a photo (base64 PNG, white where the sky is). */
data class SkyMaskResponse(
    @SerializedName("output_image") val outputImage: String?,
)
