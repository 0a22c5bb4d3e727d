package app.editor.actions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.children
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout
import layer.wrapper.LayerView

/*
 * Members the layer editor's actions call on the canvas, the aspect ratio and a graphic, under the
 * names the actions use.
 */

/** The canvas's background layer. */
val LayerLayout.backgroundView: LayerBackgroundView
    get() = getBackgroundView()

/** What the canvas shows, at its laid-out size: every shown layer, the background first. */
suspend fun LayerLayout.captureBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(maxOf(1, width), maxOf(1, height), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    children.filterIsInstance<LayerView>().filter { it.view.visibility == View.VISIBLE }.forEach { it.drawOn(canvas) }
    return bitmap
}

/** One layer drawn at the template's size (ReplaceBackgroundCoroutine's name for renderLayerById). */
suspend fun LayerLayout.renderLayerBitmap(layerId: Int, aspectRatio: AspectRatio): Bitmap = renderLayerById(layerId, aspectRatio)

/** Width over height. */
val AspectRatio.ratio: Float
    get() = width.toFloat() / height

/** The graphic's image for a canvas of [width] x [height]: the stand-in serves one size, its image url. */
@Suppress("UNUSED_PARAMETER")
fun ImageGraphicShape.getResizePath(width: Int, height: Int): String = imageUrl.orEmpty()
