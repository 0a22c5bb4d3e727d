package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** A face found by enhance: its box in the input (left, top, right, bottom) and its enhanced crops' addresses. */
data class AdditionFaceResponse(
    @SerializedName("box") val box: List<Float>?,
    @SerializedName("faces") val faces: List<String>?,
    @SerializedName("face_id") val faceId: Int? = null,
)
