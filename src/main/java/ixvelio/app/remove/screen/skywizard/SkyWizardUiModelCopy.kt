package ixvelio.app.remove.screen.skywizard

import android.graphics.Bitmap
import app.uistate.ProgressLoadingState
import ixvelio.app.remove.data.SaveImageResult

/**
 * The data-class copy of the Java SkyWizardUiModel: each field not named keeps this model's value.
 */
fun SkyWizardUiModel.copy(
    editBitmap: Bitmap? = this.editBitmap,
    maskBitmap: Bitmap? = this.maskBitmap,
    backgrounds: List<*>? = this.backgrounds,
    selectedTabIndex: Int = this.selectedTabIndex,
    selectedItemId: String? = this.selectedItemId,
    skyAlpha: Float = this.skyAlpha,
    averageColorAlpha: Float = this.averageColorAlpha,
    averageColor: Int? = this.averageColor,
    progressLoading: ProgressLoadingState? = this.progressLoading,
    saveImageResult: SaveImageResult? = this.saveImageResult,
    shouldShowSaveImagePopup: Boolean = this.shouldShowSaveImagePopup,
    hasError: Boolean = this.hasError,
    availableSaveCount: Int? = this.availableSaveCount,
): SkyWizardUiModel = SkyWizardUiModel(
    editBitmap, maskBitmap, backgrounds, selectedTabIndex, selectedItemId, skyAlpha, averageColorAlpha,
    averageColor, progressLoading, saveImageResult, shouldShowSaveImagePopup, hasError, availableSaveCount,
)
