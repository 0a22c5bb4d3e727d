package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** restyle: the ids the server keeps the input and the output under, and the restyled image (base64). */
data class RestyleImageResponse(
    @SerializedName("image_id") val imageId: String?,
    @SerializedName("output_image") val outputImage: String?,
    @SerializedName("output_image_id") val outputImageId: String? = null,
)
