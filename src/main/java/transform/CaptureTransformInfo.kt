package transform

import android.view.View
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

/**
 * The layer's transform as the view shows it now: rotation, scale and translation, with the
 * view's width in pixels (the same reading as app.compose.util's ImageView.captureTransformInfo).
 */
fun captureTransformInfo(view: View): NorviTraLayerTransformInfo =
    NorviTraLayerTransformInfo(
        view.rotation,
        view.scaleX,
        view.scaleY,
        view.translationX,
        view.translationY,
        view.width
    )
