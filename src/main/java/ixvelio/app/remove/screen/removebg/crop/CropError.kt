package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import app.uistate.UiAction

/** The action carried by a failed crop's error (code 1400): the crop rect that was tried. */
data class CropError(val cropRect: Rect?) : UiAction
