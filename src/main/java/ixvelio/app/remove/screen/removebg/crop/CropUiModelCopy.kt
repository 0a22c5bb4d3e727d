package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import app.uistate.ProgressLoadingState

/** The data-class copy for Kotlin callers (CropProcessor): every field not named keeps its value. */
fun CropUiModel.copy(
    ratios: List<*> = this.ratios,
    croppedBitmap: Bitmap? = this.croppedBitmap,
    croppedMask: Bitmap? = this.croppedMaskBitmap,
    cropRect: Rect? = this.cropRect,
    croppedBitmapPath: String? = this.croppedBitmapPath,
    croppedMaskPath: String? = this.croppedMaskBitmapPath,
    loadingState: ProgressLoadingState? = this.progressLoading,
): CropUiModel = CropUiModel(ratios, croppedBitmap, croppedMask, cropRect, croppedBitmapPath, croppedMaskPath, loadingState)
