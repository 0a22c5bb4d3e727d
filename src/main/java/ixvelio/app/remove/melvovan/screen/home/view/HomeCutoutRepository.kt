package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import ixvelio.app.remove.melvovan.data.template.Template
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Renders home template thumbnails: the template's background (its color, then its image when the
 * image is a local file) on a bitmap [size] pixels wide in the template's aspect ratio.
 */
object HomeCutoutRepository {
    suspend fun renderBitmap(template: Template, context: Context, size: Int): Bitmap? = withContext(Dispatchers.IO) {
        val ratio = template.aspectRatio
        if (size <= 0 || ratio.width <= 0 || ratio.height <= 0) return@withContext null
        val height = size * ratio.height / ratio.width
        if (height <= 0) return@withContext null
        val bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = template.background
        val color = background?.color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        canvas.drawColor(color ?: Color.WHITE)
        val path = background?.image?.path
        if (path != null && File(path).exists()) {
            BitmapFactory.decodeFile(path)?.let { image ->
                canvas.drawBitmap(image, null, Rect(0, 0, size, height), null)
                image.recycle()
            }
        }
        bitmap
    }
}
