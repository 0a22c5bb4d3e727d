package ixvelio.app.remove.melvovan.data.backgroundgeneration

import com.google.gson.annotations.SerializedName

/** generate-background: the subject placed on the generated background (base64 PNG). */
data class BackgroundGenerationResponse(
    @SerializedName("output_image") val outputImage: String?,
)
