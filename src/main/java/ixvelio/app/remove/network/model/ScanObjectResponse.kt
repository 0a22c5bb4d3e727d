package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** scan-objects: the server's session for this image, the objects found and the ids it suggests removing. */
data class ScanObjectResponse(
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("objects") val objects: List<DetectObjectModel>,
    @SerializedName("suggest_object_ids") val suggestObjectIds: List<String>?,
)
