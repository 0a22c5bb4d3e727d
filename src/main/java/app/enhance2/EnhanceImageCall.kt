package app.enhance2

import app.network.MultipartUtils
import app.request.FormParts
import app.ui.cancel.EditorEvent
import app.util.IxveLioUtils
import ixvelio.app.remove.network.model.EnhanceImageResponse

/**
 * A null zoomFactor is still sent, as the text "null".
 */
suspend fun EnhanceViewModel.enhanceImageCall(
    zoomFactor: Int?,
    progressListener: UploadProgressListener,
): EditorEvent<EnhanceImageResponse> {
    val zoomFactorRB = FormParts.createFormData("zoom_factor", zoomFactor.toString())
    val faceFilePart = MultipartUtils.createFilePart(bitmapHandler.getTempImageFile(), "input_image")

    // Both endpoints get the same zoom_factor and input_image parts.
    return if (IxveLioUtils.blockUntilDone()) {
        enhanceRepository.enhanceImagePro(
            zoomFactorRB,
            faceFilePart,
            progressListener,
            null,
        )
    } else {
        enhanceRepository.enhanceImage(
            zoomFactorRB,
            faceFilePart,
            progressListener,
            null,
        )
    }
}
