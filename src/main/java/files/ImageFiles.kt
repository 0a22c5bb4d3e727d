package files

import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * Whether this path (a file path or a file: uri) names an image file that exists and decodes,
 * e.g. a generated background once it has been written.
 */
fun String?.isImageFile(): Boolean {
    if (this.isNullOrEmpty()) return false
    val path = if (startsWith("file:")) Uri.parse(this).path ?: return false else this
    if (!File(path).isFile) return false
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, options)
    return options.outWidth > 0 && options.outHeight > 0
}
