package transform

import android.widget.ImageView
import app.compose.util.captureTransformInfo as readTransform
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

/** The layer's transform as the view shows it now, in the form the passport editor calls it. */
fun captureTransformInfo(view: ImageView): NorviTraLayerTransformInfo = view.readTransform()
