package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** detect-text: the session, a mask of the text (or wire) strokes found (base64 PNG) and whether any were found. */
data class DetectTextResponse(
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("mask") val mask: String?,
    @SerializedName("having_text") val havingText: Boolean?,
    @SerializedName("having_wire") val havingWire: Boolean?,
)
