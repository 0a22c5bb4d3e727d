/*
 * Runs text detection on the current image through the repository. On success it returns a
 * DetectionResult holding only the session id, the returned mask and a flag derived from
 * havingText. Errors are passed through unchanged.
 */
package app.billing

import com.android.billingclient.api.b_2.Companion.e0
import com.bumptech.glide.d_2.Companion.m1
import detection.DetectionResult
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel

@Suppress("CheckResult")
internal suspend fun EditorDependencies.detectText(
    sessionId: String?,
): CustomResult<DetectionResult> {
    // The input rule matches object detection: a non-empty session id replaces the image upload.
    val scanObjectModel = ScanObjectModel().apply {
        if (sessionId.isNullOrEmpty())
            setOriginalPreviewImage(imageProcessor.getTempImageFile())
        else
            setSessionId(sessionId)
    }
    @Suppress("MoveVariableDeclarationIntoWhen")
    val response = m1 {
        return@m1 this.repository.detectText(
            sessionId = scanObjectModel.sessionId,
            originalPreviewImage = scanObjectModel.originalPreviewImage,
        )
    }
    when (response) {
        is CustomResult.Error -> return response
        is CustomResult.Success -> {
            // The object and suggestion lists are always empty for text results.
            return CustomResult.Success(
                DetectionResult(
                    response.data.sessionId,
                    emptyList(),
                    emptyList(),
                    response.data.mask,
                    e0(response.data.havingText),
                )
            )
        }
    }
}
