package anime.editor

import app.billing.BitmapUtils
import app.uistate.ProgressLoadingState
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RestyleImageResponse
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Turns the picked image into the selected anime style: the image goes up once, later styles
 * name it by the image_id the server gave back. The returned image becomes a new result.
 */
class TransformImageCoroutine(private val viewModel: AnimeEditorViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val styleId = viewModel.mediaStore.effectRequest.effect?.styleId ?: return
        val state = viewModel.state
        // Mask 8175 replaces only progressLoading and clears nothing else.
        state.update { AnimeResultUiModel.`copy$default`(it, null, null, null, null, ProgressLoadingState(R.string.popup_loading_restyle), false, false, null, false, false, false, null, null, 8175) }
        val imageId = state.value.imageId
        val imagePath = state.value.originalImagePath
        val result = com.bumptech.glide.d_2.l1 {
            val image = if (imageId.isEmpty()) {
                val file = File(imagePath)
                MultipartBody.Part.createFormData("input_image", file.name, file.asRequestBody("image/*".toMediaType()))
            } else null
            val idPart = if (imageId.isNotEmpty()) MultipartBody.Part.createFormData("image_id", imageId) else null
            viewModel.mediaStore.apiCallChannel.restyleImage(image, idPart, MultipartBody.Part.createFormData("style_id", styleId))
        }
        val output = (result as? CustomResult.Success<RestyleImageResponse>)?.data?.outputImage
        val path = if (output.isNullOrEmpty()) null else withContext(Dispatchers.IO) {
            BitmapUtils.saveBase64ToFile(output, "anime_" + System.currentTimeMillis() + ".jpg")
        }
        if (path.isNullOrEmpty()) {
            // Mask 7663 replaces progressLoading (cleared) and hasError.
            state.update { AnimeResultUiModel.`copy$default`(it, null, null, null, null, null, false, false, null, false, true, false, null, null, 7663) }
            if (result is CustomResult.Error) viewModel.handleResultError(result)
            return
        }
        val data = (result as CustomResult.Success<RestyleImageResponse>).data
        val newId = data.imageId.orEmpty().ifEmpty { imageId }
        // Flag 16 is left clear, so the loading state ends with the update. The output id names
        // the result for its video.
        AnimeEditorViewModel.updateItem(viewModel, AnimeMediaResult(path, null, data.outputImageId.orEmpty(), "", "", ""), newId, false, false, false, 36)
    }
}
