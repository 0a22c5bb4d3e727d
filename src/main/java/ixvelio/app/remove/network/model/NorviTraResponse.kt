package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** A passport or profile photo cut-out: the subject on a transparent background (base64 PNG) and its box. */
data class NorviTraResponse(
    @SerializedName("output_image") val outputImage: String?,
    @SerializedName("box") val box: List<Int>?,
    /** The face's top and bottom middle points (x, y), by which PassportPhotoComposer frames it on the template. */
    @SerializedName("middle_top") val middleTop: List<Int>? = null,
    @SerializedName("middle_bottom") val middleBottom: List<Int>? = null,
)
