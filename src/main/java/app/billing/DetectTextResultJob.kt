/*
 * Asks the editor repository to detect text, identifying the image by session id when one exists
 * and otherwise by the temporary preview file. A success is then repacked as a DetectionResult.
 */
package app.billing

import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel
import detection.DetectionResult

class DetectTextResultJob(
    private val sessionId: String?,
    private val repository: EditorDependencies,
) {
    suspend fun execute(): CustomResult<DetectionResult> {
        val scanObjectModel = ScanObjectModel()
        // A null sessionId and an empty one both take the file branch, so the model gets only one
        // of the two fields set here.
        if (!sessionId.isNullOrEmpty()) {
            scanObjectModel.setSessionId(sessionId)
        } else {
            scanObjectModel.setOriginalPreviewImage(repository.imageProcessor.getTempImageFile())
        }
        // An Error is returned unchanged; only a Success is rebuilt.
        return when (val result = com.bumptech.glide.d_2.m1 {
            repository.repository.detectText(scanObjectModel.sessionId, scanObjectModel.originalPreviewImage)
        }) {
            is CustomResult.Success -> {
                val data = result.data
                // Both lists are always empty here; only the session id, the mask and the
                // converted havingWire come from the response.
                CustomResult.Success(
                    DetectionResult(
                        data.sessionId,
                        emptyList(),
                        emptyList(),
                        data.mask,
                        com.android.billingclient.api.b_2.e0(data.havingWire)
                    )
                )
            }

            is CustomResult.Error -> result
        }
    }
}
