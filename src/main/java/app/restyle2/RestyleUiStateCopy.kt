package app.restyle2

import ixvelio.app.remove.data.SaveImageResult

/** The data-class copy for Kotlin callers: every field not named keeps its value. */
fun RestyleUiState.copy(
    originalImagePath: String = this.originalImagePath,
    restyledImagePath: String = this.restyledImagePath,
    selectedStyle: String = this.selectedStyle,
    availableStyles: List<*> = this.availableStyles,
    saveResult: SaveImageResult? = this.saveResult,
    saved: Boolean = this.saved,
    isLoading: Boolean = this.isLoading,
    loadingMessageResId: Int? = this.loadingMessageResId,
    errorCode: Int? = this.errorCode,
    availableSaveCount: Int? = this.availableSaveCount,
): RestyleUiState = RestyleUiState(
    originalImagePath, restyledImagePath, selectedStyle, availableStyles, saveResult, saved, isLoading,
    loadingMessageResId, errorCode, availableSaveCount,
)
