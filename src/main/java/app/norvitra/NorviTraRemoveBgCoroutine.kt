package app.norvitra

import com.bumptech.glide.d_2
import com.bumptech.glide.c_2
import imageutils.ImageUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RetouchResponse
import app.util.IxveLioUtils

// Uploads the current image for background removal and combines the returned image with the unfiltered bitmap.
fun norviTraRemoveBgCoroutine(
    owner: NorviTraEditorPreviewViewModel,
): suspend CoroutineScope.() -> Unit = {
    owner.startLoading(false)
    val path = owner.data.objectUri.path
    val imagePath = path ?: ""
    val imageBody = ImageUtils.createImagePart(File(imagePath), "image")
    val result = d_2.l1(removeBackgroundStateCoroutine(owner, imageBody))
    if (result is CustomResult.Success<*>) {
        // A success with no image still refreshes but leaves processedBitmap unchanged.
        val image = (result.data as RetouchResponse).image
        if (image != null) {
            val bitmap = c_2.B0(image)
            owner.processedBitmap = IxveLioUtils.mergeBitmaps(bitmap, owner.noFilterBitmap, null)
        }
        owner.refresh()
    } else if (result is CustomResult.Error) {
        // The error code is read but not used; every error shows the same preview error.
        result.errorCode
        owner.showError(PreviewError(null, 62))
    }
    owner.stopLoading()
}
