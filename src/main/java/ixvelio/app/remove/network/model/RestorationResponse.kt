package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** restore: the id of the uploaded image and the restored one. */
data class RestorationResponse(
    @SerializedName("image_id") val imageId: String?,
    @SerializedName("output_image") val outputImage: RestoredImage?,
)

/** A restored image (base64) and its id on the server. */
data class RestoredImage(
    @SerializedName("image") val image: String?,
    @SerializedName("image_id") val imageId: String?,
)

/** restore-video: where the video made from the restored image can be fetched. */
data class RestorationVideoResponse(
    @SerializedName("video_url") val videoUrl: String?,
)
