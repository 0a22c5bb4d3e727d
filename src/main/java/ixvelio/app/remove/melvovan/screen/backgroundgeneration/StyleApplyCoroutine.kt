/*
 * Forwards the original image part and the style image part to apiCall.applyStyle and returns its
 * response.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import okhttp3.MultipartBody
import ixvelio.app.remove.network.model.EnhanceImageResponse

internal suspend fun BackgroundGenerator.applyStyle(
    originalImage: MultipartBody.Part,
    styleImage: MultipartBody.Part,
): EnhanceImageResponse {
    return apiCall.applyStyle(originalImage, styleImage)
}
