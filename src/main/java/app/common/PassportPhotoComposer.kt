/*
 * Turns a NorviTraResponse into the finished photo. The output image becomes a bitmap via c_2.B0
 * and is published as a done preview. When face landmarks are present, the bitmap is redrawn onto
 * a canvas matching the template's export aspect ratio, with the face scaled to faceHeightRatio of
 * the height and placed below headToTopRatio. The bitmap is then saved as a temporary PNG whose
 * path goes to removedImageData, or an error dialog is shown.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import app.billing.BitmapUtils
import app.billing.RemoteConfigManager
import app.util.IxveLioUtils
import com.bumptech.glide.c_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import q4.c_2.Companion as HashUtils
import ixvelio.app.remove.network.model.NorviTraResponse
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

/**
 * Composes the final passport photo from the API response.
 */
class PassportPhotoComposer(
    private val response: NorviTraResponse,
    private val processor: SubscriptionViewModel,
    private val template: PassportTemplate
) {
    suspend fun compose() {
        var bitmap = c_2.B0(response.outputImage!!)

        // The true flag marks this as the processed image, so RemoveBackgroundHandler shows the
        // done message and the transparent background for it.
        processor.previewImage.update { Pair(bitmap, true) }

        // Each landmark must hold exactly an x and a y; if either is null or another size, the
        // bitmap is saved without being recomposed.
        if (response.middleTop?.size == 2 && response.middleBottom?.size == 2) {
            // Composite the image using face landmarks
            val destAspect = template.exportWidth.toFloat() / template.exportHeight
            val maxDim = if (IxveLioUtils.blockUntilDone()) {
                RemoteConfigManager.removeBgConfig.premiumDimension
            } else {
                RemoteConfigManager.removeBgConfig.freeDimension
            }

            val w = minOf(bitmap.width, maxDim)
            val h = minOf(bitmap.height, maxDim)
            val fitSize = c_2.f0(destAspect, w, h)

            val destW = fitSize.getWidth()
            val destH = fitSize.getHeight()

            val imgCenterX = bitmap.width / 2f
            val imgCenterY = bitmap.height / 2f
            val destCenterX = destW / 2f
            val destCenterY = destH / 2f

            // Calculate scale based on face height vs head height
            val middleBottom = response.middleBottom!!
            val middleTop = response.middleTop!!
            // Example: destH 1200 and faceHeightRatio 0.5 give a target head height of 600, and
            // landmarks 300 px apart vertically give a scale of 2.
            val faceHeight = (middleBottom[1] - middleTop[1]).toFloat()
            val targetHeadHeight = destH * template.faceHeightRatio
            val scale = targetHeadHeight / faceHeight

            val matrix = Matrix()
            // Centring the source on the destination first means the following scale about the
            // destination centre enlarges the image about its own centre.
            matrix.postTranslate(destCenterX - imgCenterX, destCenterY - imgCenterY)
            matrix.postScale(
                scale, scale,
                destCenterX, destCenterY
            )

            val faceCenterX = (middleBottom[0] + middleTop[0]) / 2f + (destCenterX - imgCenterX)
            val faceCenterY = (middleBottom[1] + middleTop[1]) / 2f + (destCenterY - imgCenterY)
            val newFaceCenterX = HashUtils.scaleAroundCenter(faceCenterX, destCenterX, scale, destCenterX)
            val newFaceCenterY = HashUtils.scaleAroundCenter(faceCenterY, destCenterY, scale, destCenterY)

            // With the numbers above and headToTopRatio 0.1, the face centre is placed at 120 +
            // 300 = 420 px from the top.
            val targetFaceCenterY = destH * template.headToTopRatio + targetHeadHeight / 2f
            matrix.postTranslate(destCenterX - newFaceCenterX, targetFaceCenterY - newFaceCenterY)

            try {
                val composite = Bitmap.createBitmap(destW, destH, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(composite)
                canvas.drawBitmap(bitmap, matrix, null)
                bitmap = composite
            } catch (e: OutOfMemoryError) {
                // The error is rethrown with the requested canvas size in its message, so the
                // failure records the dimensions.
                throw OutOfMemoryError(buildString {
                    append("width: ")
                    append(destW)
                    append(", height: ")
                    append(destH)
                })
            }
        }

        val tempPath = BitmapUtils.saveTempBitmap(bitmap, null,
            Bitmap.CompressFormat.PNG)

        if (tempPath == null) {
            processor.showError(ErrorDialogStrings.INSTANCE)
            return
        }

        delay(150L)
        processor.removedImageData.update { NorviTraRemovedImageData(tempPath) }
    }
}
