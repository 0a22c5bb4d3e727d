package app.enhance

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.billing.BitmapUtils
import app.util.IxveLioUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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

/** The popup's ad: the free save runs after the ad gate, as the popup's own free-save button does. */
internal fun EnhanceViewModel.handleWatchAdEvent(dialog: EnhancePopupDialog) {
    dialog.billingState.value.launchStandard(dialog.requireActivity(), EnhancePopupSaveCallback(dialog, 1))
}

/** Another photo picked in the popup: it becomes the input ("path") and is enhanced in its turn. */
internal fun EnhanceViewModel.overrideImageInputPath(uri: Uri) {
    viewModelScope.launch {
        val path = withContext(Dispatchers.IO) { BitmapUtils.loadBitmapFromUri(uri)?.let { bitmapUtils.saveTempBitmapPath(it) } }
            ?: return@launch
        savedStateHandle["path"] = path
        uiState.update { it.copy(inputPath = null, outputPath = null) }
        initEnhance()
    }
}
