package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** A face found by enhance: its box on the enhanced image (x, y, width, height) and its enhanced crops' addresses. */
data class AdditionFaceResponse(
    @SerializedName("box") val box: List<Float>?,
    @SerializedName("faces") val faces: List<String>?,
    @SerializedName("face_id") val faceId: Int? = null,
) {
    /** Whether enhanced crops came back for this face (the save's analytics list only those). */
    val hasFaces: Boolean get() = !faces.isNullOrEmpty()
}
