/*
 * Shows a preview of the resize result by stacking an ImageView of the concept image over a
 * LayerBackgroundView. ResizeActivity drives it by setting the background, the image, the
 * transform and the scale mode. Only the two resize types "FILL" and "FIT" are accepted.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView

class ResizePreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val backgroundView by lazy {
        LayerBackgroundView(context)
    }
    private val conceptView by lazy {
        ImageView(context).apply {
            // Lets the image view size itself to the image's aspect ratio.
            adjustViewBounds = true
        }
    }

    init {
        // Adding the views in this order draws the concept image above the background; the first
        // access also creates both lazy views.
        addView(backgroundView)
        addView(conceptView)
    }

    fun setResizeType(type: String) {
        // "FILL" crops to cover the view, "FIT" fits the whole image inside it, and any other
        // value throws IllegalStateException.
        val scale = when (type) {
            "FILL" -> ImageView.ScaleType.CENTER_CROP
            "FIT" -> ImageView.ScaleType.FIT_CENTER
            else -> throw IllegalStateException("Illegal Resize Type: $type")
        }
        conceptView.scaleType = scale
    }

    fun setBackground(background: EditorMenuBackgroundItem) {
        backgroundView.setData(background)
    }

    fun setConcept(uri: Uri) {
        conceptView.setImageURI(uri)
    }

    /**
     * Only the background gets the transform; the concept image is left unchanged.
     */
    fun setTransform2(info: LayerTransformInfo) {
        backgroundView.setTransform(info)
    }
}
