/*
 * Shows one detected face in album view. It crops that face's box out of the enhanced image into a
 * temporary JPEG and publishes the JPEG's path. It then composes the face image fetched for
 * faceIndex onto the original and publishes the composed path, with the loading flag set for the
 * whole run.
 */
package app.enhance2

import android.graphics.Bitmap
import app.billing.BitmapUtils

internal suspend fun EnhanceViewModel.faceCrop(album: AlbumState) {
    loadingState.emit(true)
    // Throws NoSuchElementException if no face has the album's id.
    val face = faces.first { it.faceId == album.faceId }
    val box = face.box.orEmpty().toList()
    val src = imageStore.getImageSizeFromPath(enhancedPath ?: "") ?: return
    val out = imageStore.getImageSizeFromPath(originalPath ?: "") ?: return
    val srcUrl = face.faces.orEmpty().getOrNull(faceIndex).orEmpty()
    val bitmap = loadBitmap(srcUrl) ?: run {
        loadingState.emit(false)
        return
    }
    val crop = imageStore.loadBitmap(enhancedPath ?: "")
    // Maps face box coordinates from the original image onto the enhanced image
    val ratio = out.first.toFloat() / src.first / scale
    val w = bitmap.width
    val h = bitmap.height
    val scaled = box.map { (it / ratio).toInt() }
    // The scaled box is read as x, y, width and height, and it must lie inside the enhanced
    // bitmap.
    val cropped = Bitmap.createBitmap(crop, scaled[0], scaled[1], scaled[2], scaled[3], null, false)
    val path = BitmapUtils.getImagesDirectory() + "Temp_image" + System.currentTimeMillis()
    BitmapUtils.saveBitmapToPath(cropped, path, Bitmap.CompressFormat.JPEG)
    cropped.recycle()
    crop.recycle()
    croppedPathState.emit(path)
    val composed = imageStore.composeFaceImage(
        originalPath ?: "",
        bitmap,
        face.box.orEmpty().toList(),
        scale,
        w,
        h
    )
    bitmapState.emit(composed)
    loadingState.emit(false)
}
