package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** erase-object: the session the edit belongs to, the session of its result, and the edited image. */
data class EraseObjectResponse(
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("result_session_id") val resultSessionId: String?,
    @SerializedName("edited_image") val editedImage: EditedImage?,
)

/** The edited image (base64), the mask of what was erased (base64) and the image's id on the server. */
data class EditedImage(
    @SerializedName("image") val image: String?,
    @SerializedName("mask") val mask: String?,
    @SerializedName("image_id") val imageId: String?,
)
