/*
 * Callback that applies an image shape in the layer editor. Kind 0 applies the shape directly; any
 * other kind loads the image from a Uri parsed from the shape's resize path for the canvas's
 * current width and height.
 */
package app.editor.actions

import android.net.Uri
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class LayerShapeAction(
    private val activity: LayerEditorActivity,
    private val shape: ImageGraphicShape,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> activity.applyImageShape(shape)
            else -> activity.loadImageFromUri(
                Uri.parse(
                    shape.getResizePath(
                        activity.aspectRatio.width,
                        activity.aspectRatio.height
                    )
                )
            )
        }
    }
}
