package layer.wrapper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo

/**
 * One layer of the editor preview: a view that takes a [LayerTransformInfo], follows the
 * transform gestures and draws itself onto an export canvas.
 */
interface LayerView {
    val view: View

    val transformInfo: LayerTransformInfo

    /** The photo background layer. */
    val isBackground: Boolean
        get() = false

    /** The blurred copy of the background. */
    val isBlurBackground: Boolean
        get() = false

    /** Draws the layer as the view draws it (View.draw). */
    fun draw(canvas: Canvas)

    /** Draws the layer onto a canvas of the export size, placed by [transformInfo]. */
    suspend fun drawOn(canvas: Canvas)

    fun snapshot(transparent: Boolean): Bitmap?

    fun setTransform(info: LayerTransformInfo)

    fun onScale(newScale: Float)

    fun onRotate(newRot: Float)

    fun onSkew(skew: Float)

    fun onOpacity(transparency: Float)

    fun onFlip(scaleX: Float)
}
