package app.lanrivel

import android.graphics.Bitmap
import app.billing.EditorDependencies
import app.billing.MaskedImageComposer
import app.billing.DetectTextResultJob
import app.billing.detectObjects
import app.billing.detectText
import ixvelio.app.remove.data.SaveImageResult

/**
 * The object remover's calls over EditorDependencies (ApiCallChannel + BitmapUtils), as the view
 * model's `repository`: each scan is wrapped by the safe API call into a CustomResult.
 */
suspend fun EditorDependencies.scanObjects(sessionId: String?) = detectObjects(sessionId)

suspend fun EditorDependencies.scanText(sessionId: String?) = detectText(sessionId)

suspend fun EditorDependencies.scanWire(sessionId: String?) = DetectTextResultJob(sessionId, this).execute()

/** Composes the edited bitmap with the removed masks at [quality] and saves it; null on failure. */
fun EditorDependencies.saveImage(bitmap: Bitmap?, masks: List<String>, quality: QualityLevel): SaveImageResult? =
    MaskedImageComposer(this, bitmap, masks, quality, null).invokeSuspend(Unit) as SaveImageResult?
