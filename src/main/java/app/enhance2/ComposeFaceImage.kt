package app.enhance2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.billing.BitmapUtils

/**
 * Draws one enhanced face over the image at path, the way processFaceBoxes draws all of them: the
 * box is x, y, width, height, each times scale (a box without a size takes the face's width and
 * height). Saves the result as a new temp JPEG and returns its path.
 */
internal fun BitmapUtils.composeFaceImage(
    path: String,
    face: Bitmap,
    box: List<Float>,
    scale: Int,
    width: Int,
    height: Int,
): String {
    val base = loadBitmap(path).copy(Bitmap.Config.ARGB_8888, true)
    val w = (box.getOrNull(2) ?: width.toFloat()) * scale
    val h = (box.getOrNull(3) ?: height.toFloat()) * scale
    val scaled = Bitmap.createScaledBitmap(face, w.toInt(), h.toInt(), true)
    val paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
    }
    Canvas(base).drawBitmap(scaled, box[0] * scale, box[1] * scale, paint)
    val out = "${getImagesDirectory()}Temp_image${System.currentTimeMillis()}"
    saveBitmapToPath(base, out, Bitmap.CompressFormat.JPEG)
    base.recycle()
    return out
}
