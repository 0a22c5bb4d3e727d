package storage

import android.content.Context
import android.graphics.Bitmap
import app.billing.BitmapUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult

/**
 * Saves [bitmap] to the gallery in a folder named [name] (the app name by default), as
 * BitmapUtils.saveImage does; null when it could not be written.
 */
fun Context.saveBitmap(
    bitmap: Bitmap,
    name: String = getString(R.string.app_name),
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
): SaveImageResult? = BitmapUtils.saveImage(bitmap, name, format)
