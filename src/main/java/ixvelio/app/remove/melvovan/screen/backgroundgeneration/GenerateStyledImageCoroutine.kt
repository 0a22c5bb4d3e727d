/*
 * Sends a styled background generation request through apiCall. The style id and each number
 * become named multipart form fields: style, x, y, w, h, out_w and out_h. The image and mask parts
 * are passed through as given.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import okhttp3.MultipartBody
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationResponse

internal suspend fun BackgroundGenerator.generateStyledImage(
    imageSource: MultipartBody.Part,
    styleId: String,
    x: Int,
    y: Int,
    w: Int,
    h: Int,
    outW: Int,
    outH: Int,
    maskSource: MultipartBody.Part,
): BackgroundGenerationResponse {
    // Numbers are sent as decimal text; for example, outW = 1080 becomes the form field out_w with
    // the value "1080".
    return apiCall.generateStyledImage(
        file = imageSource,
        style = MultipartBody.Part.createFormData("style", styleId),
        x = MultipartBody.Part.createFormData("x", x.toString()),
        y = MultipartBody.Part.createFormData("y", y.toString()),
        w = MultipartBody.Part.createFormData("w", w.toString()),
        h = MultipartBody.Part.createFormData("h", h.toString()),
        outW = MultipartBody.Part.createFormData("out_w", outW.toString()),
        outH = MultipartBody.Part.createFormData("out_h", outH.toString()),
        mask = maskSource
    )
}
