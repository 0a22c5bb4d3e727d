/*
 * Asks the repository to scan the current image for objects, then reorders the detected objects
 * and attaches a mask to each before wrapping them in a DetectionResult. A failed scan is returned
 * unchanged.
 */
package app.billing

import android.graphics.RectF
import com.bumptech.glide.d_2.Companion.m1
import com.facebook.appevents.j_2
import detection.DetectionResult
import java.util.Locale
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel

@Suppress("CheckResult")
internal suspend fun EditorDependencies.detectObjects(
    sessionId: String?,
): CustomResult<DetectionResult> {
    // A non-empty session id is sent instead of the image; a null or empty id falls back to
    // uploading the temp image file.
    val scanObjectModel = ScanObjectModel().apply {
        if (sessionId.isNullOrEmpty())
            setOriginalPreviewImage(imageProcessor.getTempImageFile())
        else
            setSessionId(sessionId)
    }
    @Suppress("MoveVariableDeclarationIntoWhen")
    val response = m1 {
        val locale = Locale.getDefault()
        return@m1 repository.scanObject(
            langCode = locale.language,
            sessionId = scanObjectModel.sessionId,
            originalPreviewImage = scanObjectModel.originalPreviewImage,
        )
    }
    when (response) {
        is CustomResult.Error -> return response
        is CustomResult.Success -> {
            // Loaded once and shared by every object's mask.
            val bitmap = imageProcessor.loadBitmap(imageProcessor.getTempImagePath())
            val objects = response.data.objects
            val suggestedIds = response.data.suggestObjectIds
            val set = suggestedIds.orEmpty().toSet()
            // sortedWith is stable, so the second sort sets the final order, and objects it ranks
            // equal keep their order from the first sort.
            val sortedObjects = objects
                .sortedWith(BoxAreaComparator())
                .sortedWith(MaskIdComparator(set, 0))
                .onEach { removeObjectsModel ->
                    val boxF =
                        RectF(
                            removeObjectsModel.box[0],
                            removeObjectsModel.box[1],
                            removeObjectsModel.box[2],
                            removeObjectsModel.box[3],
                        )
                    // Box values 0 to 3 become the rectangle's left, top, right and bottom, and a
                    // box with fewer than four values throws; each object's mask is replaced with
                    // the result of j_2.p.
                    removeObjectsModel.maskImageBase64 =
                        j_2.p(bitmap, this.context, boxF)
                }
            // The mask slot is null here, and the final flag is true only when the server
            // suggested at least one id.
            return CustomResult.Success(
                DetectionResult(
                    response.data.sessionId,
                    sortedObjects,
                    suggestedIds.orEmpty(),
                    null,
                    !suggestedIds.isNullOrEmpty(),
                )
            )
        }
    }
}
