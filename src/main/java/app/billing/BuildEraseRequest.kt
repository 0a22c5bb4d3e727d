/*
 * Turns editor state into an EraseObjectModel, sends it through EraseObjectRequest and wraps the
 * reply as an EraseResult. Each mask that is given is passed through a BitmapUtils save helper,
 * and the returned value is set on the model. Detected and extra objects are merged, filtered by
 * required and excluded mask ids, and sent as MaskObject boxes. On success, the result pairs the
 * response data with the mask ids of the objects sent and a Bitmap built from the edited image.
 */
package app.billing

import android.graphics.Bitmap
import erase.EraseResult
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.MaskObject
import kotlin.collections.asIterable

class BuildEraseRequest(
    private val sessionId: String,
    private val originalPreview: Bitmap?,
    private val owner: EditorDependencies,
    private val maskBase: String?,
    private val maskBrush: Bitmap?,
    private val maskText: String?,
    private val maskWire: String?,
    private val invokeSd: Boolean,
    private val originalSessionId: String,
    private val detectedObjects: List<DetectObjectModel>,
    private val extraObjects: List<DetectObjectModel>,
    private val requiredMaskIds: List<String>,
    private val excludedMaskIds: List<String>
) {
    suspend fun run(): CustomResult<EraseResult> {
        val model = EraseObjectModel()
        model.invokeSd = invokeSd
        model.originalSessionId = originalSessionId
        model.sessionId = sessionId
        // The preview is saved to a temp PNG only for an empty sessionId. A non-empty sessionId
        // leaves originalPreviewImage unset.
        val sessionEmpty = sessionId.length == 0
        if (sessionEmpty) {
            originalPreview?.let {
                val path = BitmapUtils.saveTempBitmapPath(it, "erase_bitmap", Bitmap.CompressFormat.PNG)
                model.originalPreviewImage = path
            }
        }
        maskBase?.let {
            model.maskBase = BitmapUtils.saveBase64ToFile(it, "mask_base")
        }
        maskBrush?.let {
            model.maskBrush = BitmapUtils.saveTempBitmapPath(it, "mask_brush", Bitmap.CompressFormat.PNG)
        }
        maskText?.let {
            model.maskText = BitmapUtils.saveBase64ToFile(it, "mask_text")
        }
        maskWire?.let {
            model.maskWire = BitmapUtils.saveBase64ToFile(it, "mask_wire")
        }
        val objects = buildList {
            // A detected object is kept only if its requiredMaskId is listed, so a null
            // requiredMaskId never matches.
            addAll(detectedObjects.filter { requiredMaskIds.contains(it.requiredMaskId) })
            // Extra objects are kept unless they carry a mask id already covered by a required mask
            for (item in extraObjects) {
                // Example: with requiredMaskIds ["r1"], an extra object with maskId "m1" and
                // requiredMaskId "r1" is dropped, and the same object with a null maskId is kept.
                if (item.maskId.isNullOrEmpty() || item.requiredMaskId !in requiredMaskIds) {
                    add(item)
                }
            }
        }
        // Exclusion runs on both merged groups, and objects with a null maskId always survive it.
        val filtered = objects.filter { it.maskId !in excludedMaskIds }
        val maskObjects = filtered.map { item ->
            val bboxValues = item.box.asIterable().map { it.toFloat().toInt() }
            MaskObject(bboxValues, item.mask)
        }
        // With no objects left, maskObjects keeps the model's default.
        if (maskObjects.isNotEmpty()) {
            model.maskObjects = maskObjects
        }
        return when (val result = com.bumptech.glide.d_2.m1 { EraseObjectRequest(owner, model).run() }) {
            is CustomResult.Error -> result
            is CustomResult.Success -> {
                // Ids come only from objects that were sent, in the same order, with null ids
                // skipped.
                val ids = filtered.mapNotNull { it.maskId }
                val data = result.data
                // Without an edited image, the bitmap in the result is null.
                val b64 = data.editedImage?.image
                val bitmap = b64?.let {
                    com.bumptech.glide.c_2.A0(owner.context, it)
                }
                CustomResult.Success(EraseResult(data, ids, bitmap))
            }
        }
    }
}
