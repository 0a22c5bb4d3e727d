package app.common

import net.soltezo.ImageSource

/**
 * Sends the image part through the view model's API client.
 */
class ImageUploadStep(
    private val processor: SubscriptionViewModel,
    private val requestBody: ImageSource
) {
    /**
     * The result is untyped; the caller checks it against CustomResult.
     */
    suspend fun upload(): Any {
        return processor.apiCallChannel.upload(requestBody)
    }
}
