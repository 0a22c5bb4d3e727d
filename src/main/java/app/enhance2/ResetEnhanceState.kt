package app.enhance2

/**
 * Resets the entire enhance pipeline state back to initial values.
 */
internal suspend fun EnhanceViewModel.resetEnhanceState() {
    faceSelection.clear()
    saveResult = null
    isEnhancing = false
    // Scale returns to 1 so later face boxes are drawn at their unscaled coordinates.
    state = ImageResultLambda
    scale = 1
    faceIndex = 0
    isSaving = false

    // IDLE is sent before the flows are cleared, so receivers learn of the reset first.
    eventChannel.send(EnhanceStatus.IDLE)

    faceListState.emit(FaceListState(3, emptyList()))
    originalPath = null
    enhancedPath = null
    facesState.emit(null)
    loadingState.emit(false)
    bitmapState.emit(null)
}
