package app.enhance2

/**
 * Sets finishedState, emits the enhanced image path to the loading state
 * and applies the current face selection.
 */
internal suspend fun EnhanceViewModel.finishEnhancing() {
    loadingState.emit(true)

    croppedPathState.emit(enhancedPath)
    // Emits enhancedPath first, so applyFaceSelection runs after the loading state holds that
    // path.
    applyFaceSelection(faceIndex)
}
