package form

import okhttp3.MultipartBody

/** Text values sent along a multipart upload (the enhance calls' zoom_factor and face_model_ids). */
object FormPartFactory {

    @JvmStatic
    fun createTextPart(name: String, value: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, value)
}
