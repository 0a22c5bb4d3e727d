package detection

import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * A scan of the object remover: the server's session, the objects found (sorted), the ids it
 * suggests, the text mask (base64, text detection only) and whether anything was found/suggested.
 */
data class DetectionResult(
    val sessionId: String?,
    val objects: List<DetectObjectModel>,
    val suggestedIds: List<String>,
    val maskUrl: String?,
    val isDetected: Boolean,
)
