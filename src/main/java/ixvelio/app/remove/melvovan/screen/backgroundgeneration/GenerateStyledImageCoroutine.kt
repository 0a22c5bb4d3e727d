package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import okhttp3.MultipartBody
import dm.createStringValue

internal suspend fun RemoveObjectUiState.generateStyledImage(
    imageSource: MultipartBody.Part,
    styleId: String,
    x: Int,
    y: Int,
    w: Int,
    h: Int,
    outW: Int,
    outH: Int,
    maskSource: MultipartBody.Part,
): GenerateStyledImageResult {
    // Numeric geometry travels as string form fields; out_w and out_h set the requested output
    // size.
    return apiCall.generateStyledImage(
        file = imageSource,
        style = createStringValue("style", styleId),
        x = createStringValue("x", x.toString()),
        y = createStringValue("y", y.toString()),
        w = createStringValue("w", w.toString()),
        h = createStringValue("h", h.toString()),
        outW = createStringValue("out_w", outW.toString()),
        outH = createStringValue("out_h", outH.toString()),
        mask = maskSource
    )
}
