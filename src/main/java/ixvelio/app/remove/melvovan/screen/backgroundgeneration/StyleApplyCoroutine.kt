package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import okhttp3.MultipartBody

internal suspend fun RemoveObjectUiState.applyStyle(
    originalImage: MultipartBody.Part,
    styleImage: MultipartBody.Part,
): StyleApplyResult {
    return apiCall.applyStyle(originalImage, styleImage)
}
