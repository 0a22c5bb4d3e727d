package app.common

import okhttp3.MultipartBody

/**
 * Sends the image part through the view model's API client.
 */
class ImageUploadStep(
    private val processor: SubscriptionViewModel,
    private val requestBody: MultipartBody.Part
) {
    /**
     * The result is untyped; the caller checks it against CustomResult.
     */
    suspend fun upload(): Any {
        return processor.apiCallChannel.upload(requestBody)
    }
}
