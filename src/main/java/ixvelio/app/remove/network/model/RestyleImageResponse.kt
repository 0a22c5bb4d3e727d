package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** restyle: the id the server keeps the input under, and the restyled image (base64). */
data class RestyleImageResponse(
    @SerializedName("image_id") val imageId: String?,
    @SerializedName("output_image") val outputImage: String?,
)
