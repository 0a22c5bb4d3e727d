package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * An enhance (or upscale) result: the base64 output images, the faces found with their crops,
 * how many face models can be chosen, and an error text the server may put in a 200 answer.
 */
data class EnhanceImageResponse(
    @SerializedName("output_images") val outputImages: List<String?>?,
    @SerializedName("additional_faces") val additionalFaces: List<AdditionFaceResponse>?,
    @SerializedName("num_of_models") val numOfModels: Int?,
    @SerializedName("error") val error: String?,
)
