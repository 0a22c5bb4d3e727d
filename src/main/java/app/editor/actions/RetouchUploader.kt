/*
 * Uploads an image for retouching and reports progress through the view model's state flow. It
 * publishes the in-progress state first, then either success with a cached URI of the returned
 * image or an error, each carrying the request id.
 */
package app.editor.actions

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.RetouchResponse

class RetouchUploader(
    private val viewModel: EditorViewModel2,
    private val uri: Uri,
    private val requestId: Int
) {
    suspend fun upload(scope: CoroutineScope) {
        val stateFlow = viewModel.uiState
        stateFlow.update { old: RetouchState2 ->
            UploadInProgress
        }
        // Only uploadImage is wrapped here; exceptions thrown while decoding or saving in
        // onSuccess do not become UploadError.
        runCatching { viewModel.imageCache.uploadImage(uri) }
            .onSuccess { response: RetouchResponse ->
                val bitmap = c_2.B0(response.image)
                val target = viewModel.context.saveTempBitmap(
                    bitmap,
                    format = Bitmap.CompressFormat.PNG
                )
                // If saving the temp bitmap returns null, success is still published with a null
                // URI.
                val finalUri = target?.let { viewModel.cacheBitmap(it) }
                stateFlow.update { old: RetouchState2 ->
                    UploadSuccess(finalUri, requestId)
                }
            }.onFailure { error ->
                stateFlow.update { old: RetouchState2 ->
                    UploadError(requestId, error)
                }
            }
    }
}
