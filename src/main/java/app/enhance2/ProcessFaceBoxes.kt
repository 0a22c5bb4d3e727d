package app.enhance2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.billing.BitmapUtils
import timber.log.Timber

/**
 * Draws the selected enhanced face bitmaps onto the original image.
 *
 * Process:
 * 1. Keep only responses whose faceId is in faceIdMap and that have faces
 * 2. Pair each response's box with the bitmap of its selected face
 * 3. Draw every face bitmap, scaled by the current scale, at its box position
 * 4. Save the result as a temp JPEG and publish its path
 */
internal suspend fun EnhanceViewModel.processFaceBoxes(faceIdMap: Map<Int, Int>) {
    val startTime = System.currentTimeMillis()
    // finishedState stays true until PROCESSED is sent at the end.
    loadingState.emit(true)
    eventChannel2.send(EnhanceEvent.PROCESSING)

    // Step 1: keep only responses with a selected face id and a non-empty face list
    val facesWithIds = faces.filter { faceIdMap.containsKey(it.faceId) }
        .filter { !it.faces.isNullOrEmpty() }

    // Step 2: pair each box with the bitmap of the selected face
    val croppedFaces = facesWithIds.map { response ->
        val selectedIndex = faceIdMap[response.faceId]!!
        // A missing face entry becomes an empty string for fetchFaceBitmap.
        val facex = response.faces?.getOrNull(selectedIndex) ?: ""
        // A missing box becomes an empty list, and indexing it during drawing throws.
        val box = response.box ?: emptyList()
        val facebitmap: Bitmap? = loadBitmap(facex)
        Pair(box, facebitmap)
    }

    // Step 3: composite onto original photo
    val baseBitmap = BitmapUtils.loadBitmap(originalPath ?: "")
        .copy(Bitmap.Config.ARGB_8888, true)

    val paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
    }
    val canvas = Canvas(baseBitmap)
    croppedFaces.forEach { face ->
        face.second?.let { faceBitmap ->
            val mask = face.first
            // Box values are read as x, y, width, height. With scale 2, a box of 10, 20, 50, 60
            // draws a 100 by 120 face at 20, 40.
            val scaledface: Bitmap = Bitmap.createScaledBitmap(
                    faceBitmap,
                    (mask[2] * scale).toInt(),
                    (mask[3] * scale).toInt(),
                    true,
                )
                canvas.drawBitmap(scaledface, mask[0] * scale.toFloat(), mask[1] * scale.toFloat(), paint)
            }
        }

    // Step 4: save and publish the result
    val path = "${BitmapUtils.getImagesDirectory()}Temp_image${System.currentTimeMillis()}"
    BitmapUtils.saveBitmapToPath(baseBitmap, path, Bitmap.CompressFormat.JPEG)
    baseBitmap.recycle()
    // bitmapState is set directly, not through emit, before PROCESSED is sent.
    bitmapState.value = path

    Timber.tag("LogService")
    Timber.d(
        "processed within ${(System.currentTimeMillis() - startTime)} ms" ,
    )

    eventChannel2.send(EnhanceEvent.PROCESSED)
    loadingState.emit(false)
}
