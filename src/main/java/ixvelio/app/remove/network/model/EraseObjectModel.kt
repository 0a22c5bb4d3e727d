package ixvelio.app.remove.network.model

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * What an erase-object request carries: the session (or the preview image's file when there is
 * none yet), the masks' files (base, brush, text, wire) and the objects to erase. The *Part
 * values are the files as the request's parts.
 */
class EraseObjectModel {
    var invokeSd: Boolean = false
    var sessionId: String? = null
    var originalSessionId: String? = null
    var originalPreviewImage: String? = null
    var maskBase: String? = null
    var maskBrush: String? = null
    var maskText: String? = null
    var maskWire: String? = null
    var maskObjects: List<MaskObject>? = null

    val originalImage: MultipartBody.Part? get() = part("original_image", originalPreviewImage)
    val maskBasePart: MultipartBody.Part? get() = part("mask_base", maskBase)
    val maskBrushPart: MultipartBody.Part? get() = part("mask_brush", maskBrush)
    val maskTextPart: MultipartBody.Part? get() = part("mask_text", maskText)
    val maskWirePart: MultipartBody.Part? get() = part("mask_wire", maskWire)

    private fun part(name: String, path: String?): MultipartBody.Part? =
        path?.let { File(it) }?.takeIf { it.exists() }?.let {
            MultipartBody.Part.createFormData(name, it.name, it.asRequestBody("image/png".toMediaTypeOrNull()))
        }
}
