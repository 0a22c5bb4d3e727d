/*
 * Builds the multipart zoom-factor and image parts from the view model's temp image file, then
 * sends them through the pro or the standard repository call, chosen by
 * IxveLioUtils.blockUntilDone().
 */
package app.enhance2

import files.FileUtils
import form.FormPartFactory
import app.util.IxveLioUtils
import ixvelio.app.remove.network.model.EnhanceImageResponse

suspend fun EnhanceViewModel.enhanceImageCall(
    zoomFactor: Int?,
    progressListener: ViewModelHolder,
): EnhanceImageResponse {
    // A null zoomFactor is sent as the text "null", because toString on a null Int? returns that.
    val zoomFactorRB = FormPartFactory.createTextPart("zoom_factor", zoomFactor.toString())
    val faceFilePart = FileUtils.createImagePart(bitmapHandler.getTempImageFile(), "input_image")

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
