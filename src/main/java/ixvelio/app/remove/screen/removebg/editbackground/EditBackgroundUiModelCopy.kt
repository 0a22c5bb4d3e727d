package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import app.transform.SnapTransformInfo
import app.uistate.ProgressLoadingState
import ixvelio.app.remove.data.SaveImageResult

/** The data-class copy for Kotlin callers: every field not named keeps its value. */
fun EditBackgroundUiModel.copy(
    editBitmap: Bitmap? = this.editBitmap,
    backgroundTypes: List<*>? = this.backgroundTypes,
    selectedTabIndex: Int = this.selectedTabIndex,
    selectedItemId: Pair<*, *>? = this.selectedItemId,
    opacity: Float = this.opacity,
    blur: Float = this.blur,
    progressLoading: ProgressLoadingState? = this.progressLoading,
    saveImageResult: SaveImageResult? = this.saveImageResult,
    shouldShowSaveImagePopup: Boolean = this.shouldShowSaveImagePopup,
    objectInfo: SnapTransformInfo? = this.objectInfo,
    backgroundInfo: SnapTransformInfo? = this.backgroundInfo,
    availableSaveCount: Int? = this.availableSaveCount,
): EditBackgroundUiModel = EditBackgroundUiModel(
    editBitmap, backgroundTypes, selectedTabIndex, selectedItemId, opacity, blur, progressLoading, saveImageResult,
    shouldShowSaveImagePopup, objectInfo, backgroundInfo, availableSaveCount,
)
