package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import net.soltezo.ImageSource

internal suspend fun RemoveObjectUiState.applyStyle(
    originalImage: ImageSource,
    styleImage: ImageSource,
): StyleApplyResult {
    return apiCall.applyStyle(originalImage, styleImage)
}
