package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * remove-background: the cut-out (base64 PNG; the remove-bg tool reads outputImage, the passport
 * preview reads image, the server fills both), the subject's box and its object label.
 */
data class RetouchResponse(
    @SerializedName("output_image") val outputImage: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("box") val box: List<Int>?,
    @SerializedName("obj") val obj: String?,
)
