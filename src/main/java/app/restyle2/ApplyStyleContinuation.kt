/*
 * Runs one restyle request for a chosen style and mirrors its progress in the view model's UI
 * state. If the style's path is already in styleCache, that path is shown at once. Otherwise the
 * state goes to loading, a multipart request is sent, and on success the returned output is
 * decoded, saved as a temp bitmap, cached under the style id and shown. Failures clear the loading
 * flag and pass an error code, with a ShowEditorLambda for the same style, to sendErrorCode.
 */
package app.restyle2

import android.graphics.Bitmap
import files.FileUtils
import appcontext.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RestyleImageResponse

internal suspend fun applyStyle(viewModel: RestyleViewModel, styleId: String) {
    val updated = viewModel.uiStateFlow
    // A style that was already rendered is shown from the cache without a request.
    if (viewModel.styleCache.containsKey(styleId)) {
        // Each state change is a compareAndSet retry loop: read the state, build a copy, and retry
        // if another writer changed it in between, so no concurrent update is lost. Here saved is
        // reset because a different image is now shown, and a null cache entry becomes an empty
        // path.
        while (true) {
            val value = updated.value
            val cached: String? = viewModel.styleCache.get(styleId)
            val copy = value.copy(
                restyledImagePath = cached.orEmpty(), 
                selectedStyle = styleId, 
                saved = false
            )
            if (updated.compareAndSet(value, copy)) break
        }
        return
    }
    val updated2 = viewModel.uiStateFlow
    // Loading starts with errorCode cleared, so an error from an earlier style is not still shown
    // while the new request runs.
    while (true) {
        val value2 = updated2.value
        val loading = value2.copy(
            selectedStyle = styleId, 
            saved = false, 
            isLoading = true, 
            loadingMessageResId = R.string.popup_loading_restyle, 
            errorCode = null
        )
        if (updated2.compareAndSet(value2, loading)) break
    }
    val result: CustomResult<*> = com.bumptech.glide.d_2.m1 {
        val inputImage: MultipartBody.Part? = null
        // The image is uploaded only until the server has given it an id.
        val noOutputPath: MultipartBody.Part? = if (viewModel.currentImagePath.isNullOrEmpty()) {
            FileUtils.toImagePart(viewModel.bitmapHandler.getTempImageFile(), "input_image")
        } else {
            inputImage
        }
        // Exactly one of the image part and the id part is non-null. On a first call with an empty
        // currentImagePath the temp file is uploaded as input_image. After a success imageId is
        // stored, so later styles send only image_id.
        val idPart: MultipartBody.Part? = if (!viewModel.currentImagePath.isNullOrEmpty()) {
            MultipartBody.Part.createFormData("image_id", viewModel.currentImagePath.orEmpty())
        } else {
            inputImage
        }
        viewModel.apiCall.restyleImage(noOutputPath, idPart, MultipartBody.Part.createFormData("style_id", styleId))
    }
    if (result is CustomResult.Success) {
        // The image id is stored before the output is checked, so even a response without an
        // output lets the next request reuse the uploaded image.
        viewModel.currentImagePath = (result.data as RestyleImageResponse).imageId
        val output: String? = (result.data as RestyleImageResponse).outputImage
        if (!output.isNullOrEmpty()) {
            val outputImage: String? = (result.data as RestyleImageResponse).outputImage
            val decoded: Bitmap = com.bumptech.glide.c_2.A0(AppContextHolder.getContext(), output)
            // The decoded bitmap is recycled once it is written, so only its path is kept. A null
            // path is cached and shown as an empty string.
            val bitmapPath: String? = viewModel.bitmapHandler.saveTempBitmapPath(decoded)
            decoded.recycle()
            viewModel.styleCache.put(styleId, bitmapPath.orEmpty())
            val updated3 = viewModel.uiStateFlow
            val str: String = bitmapPath.orEmpty()
            while (true) {
                val value3 = updated3.value
                val copy2 = value3.copy(
                    restyledImagePath = str, 
                    isLoading = false, 
                    errorCode = null
                )
                if (updated3.compareAndSet(value3, copy2)) break
            }
            return
        } else {
            // A response without an output image is reported as error 1400.
            val updated5 = viewModel.uiStateFlow
            while (true) {
                val value5 = updated5.value
                val copy4 = value5.copy(isLoading = false)
                if (updated5.compareAndSet(value5, copy4)) break
            }
            viewModel.sendErrorCode(1400, ShowEditorLambda(styleId))
        }
    } else if (result is CustomResult.Error) {
        // The error path only clears isLoading and leaves the selected style and the shown image
        // unchanged.
        val updated4 = viewModel.uiStateFlow
        while (true) {
            val value4 = updated4.value
            val copy3 = value4.copy(isLoading = false)
            if (updated4.compareAndSet(value4, copy3)) break
        }
        viewModel.sendErrorCode(
            result.errorCode, 
            ShowEditorLambda(styleId)
        )
    }
}

/** The style request as a coroutine block, for RestyleViewModel.applyStyle to launch. */
class ApplyStyleContinuation(
    private val viewModel: RestyleViewModel,
    private val styleId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = applyStyle(viewModel, styleId)
}
