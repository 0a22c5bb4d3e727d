package app.belrotro

import android.graphics.Bitmap

/**
 * Kotlin's copy() of the Super Erase demo editor state (the decompiled Java class keeps only its
 * static copy with a mask of the arguments left as they were).
 */
fun VelvaVelUiState.copy(
    bitmap: Bitmap? = this.bitmap,
    detectedObjects: List<*>? = this.detectedObjects,
    suggestedObjectIds: List<*>? = this.suggestedObjectIds,
    isScanning: Boolean = this.isScanning,
    isRemoving: Boolean = this.isRemoving,
    navigateToResult: Boolean = this.navigateToResult,
    showTooltip: Boolean = this.showTooltip,
): VelvaVelUiState = VelvaVelUiState(bitmap, detectedObjects, suggestedObjectIds, isScanning, isRemoving, navigateToResult, showTooltip)
