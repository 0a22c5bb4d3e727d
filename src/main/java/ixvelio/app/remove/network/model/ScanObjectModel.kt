package ixvelio.app.remove.network.model

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The parts of a scan-objects / detect-text request: the server's session id when the image is
 * already there, else the preview image itself.
 */
class ScanObjectModel {
    var sessionId: MultipartBody.Part? = null
        private set
    var originalPreviewImage: MultipartBody.Part? = null

    fun setSessionId(id: String) {
        sessionId = MultipartBody.Part.createFormData("session_id", id)
    }

    fun setOriginalPreviewImage(file: File) {
        originalPreviewImage = MultipartBody.Part.createFormData(
            "original_preview_image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
    }
}
