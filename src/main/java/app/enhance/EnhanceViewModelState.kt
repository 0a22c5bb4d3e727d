package app.enhance

import app.billing.BitmapUtils
import app.util.IxveLioUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The Java view model's raw state flow, typed for the Kotlin collectors. */
@Suppress("UNCHECKED_CAST")
internal val EnhanceViewModel.uiState: MutableStateFlow<EnhanceUiState>
    get() = enhanceUiState as MutableStateFlow<EnhanceUiState>

internal val EnhanceViewModel.bitmapUtils: BitmapUtils
    get() = bitmapHandler

/** Named-argument copy over the Java state's masked copy. */
internal fun EnhanceUiState.copy(
    inputPath: String? = this.inputPath,
    outputPath: String? = this.outputPath,
    isLoading: Boolean = this.isLoading,
    zoomFactor: Int = this.zoomFactor,
    showImageSavedMessage: Boolean = this.showImageSavedMessage,
    isProUser: Boolean = this.isProUser,
) = EnhanceUiState(inputPath, outputPath, isLoading, zoomFactor, showImageSavedMessage, isProUser)

/** Copies the current premium flag into the state (run on each settings change). */
internal fun EnhanceViewModel.syncState() {
    uiState.update { it.copy(isProUser = IxveLioUtils.blockUntilDone()) }
}
