package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import app.billing.BitmapUtils
import app.billing.CropBitmapJob
import app.billing.ImageProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The crop tasks' image steps, run on the crop view model's [ImageProcessor]. */

/** The part of [bitmap] inside [rect] (CropBitmapJob); null when the rect is outside it. */
internal suspend fun ImageProcessor.cropBitmap(bitmap: Bitmap, rect: Rect): Bitmap? =
    withContext(Dispatchers.Default, CropBitmapJob(bitmap, rect, null) as suspend CoroutineScope.() -> Any?) as Bitmap?

/** Saves [bitmap] as the temp PNG [name] and returns its path ("" when it can't be written). */
internal suspend fun ImageProcessor.saveBitmap(bitmap: Bitmap, name: String): String =
    withContext(Dispatchers.IO) {
        BitmapUtils.saveTempBitmapPath(bitmap, name, Bitmap.CompressFormat.PNG) ?: ""
    }
