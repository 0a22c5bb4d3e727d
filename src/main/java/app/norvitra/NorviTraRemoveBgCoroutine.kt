/*
 * Runs the background-removal request on the current image and turns the result into either the
 * filtered bitmap or an error event. Premium is switched off before the upload. resetState is
 * called after every outcome, including a result that is neither success nor error.
 */
package app.norvitra

import com.bumptech.glide.d_2
import com.bumptech.glide.c_2
import files.FileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RetouchResponse
import app.util.IxveLioUtils
import app.uistate.DefaultErrorState

// Uploads the current image for background removal and combines the returned image with the unfiltered bitmap.
fun norviTraRemoveBgCoroutine(
    owner: NorviTraEditorPreviewViewModel,
): suspend CoroutineScope.() -> Unit = {
    owner.updatePremium(false)
    val path = owner.removedImageData.objectUri.path
    val imagePath = path ?: ""
    val imageBody = FileUtils.createImagePart(File(imagePath), "image")
    val result = d_2.l1(removeBackgroundStateCoroutine(owner, imageBody))
    if (result is CustomResult.Success<*>) {
        val image = (result.data as RetouchResponse).image
        if (image != null) {
            val bitmap = c_2.B0(image)
            // The decoded response image and baseBitmap are combined by applyMaskToBitmap, and the
            // outcome is stored as filteredBitmap.
            owner.filteredBitmap = IxveLioUtils.applyMaskToBitmap(owner.baseBitmap, bitmap, null)
        }
        // applyFilter runs on every success, even when the response has no image and
        // filteredBitmap keeps its previous value.
        owner.applyFilter()
    } else if (result is CustomResult.Error) {
        result.errorCode
        // Every error result emits the same DefaultErrorState, whatever its errorCode.
        owner.emitEvent(DefaultErrorState(null, 62))
    }
    owner.resetState()
}
