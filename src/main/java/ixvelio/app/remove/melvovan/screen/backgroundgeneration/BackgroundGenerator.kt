/*
 * Wraps two remote image calls, one that upscales an image and one that generates a background
 * around a subject, and turns each reply into a temporary local file. Both methods run the request
 * through d_2.l1, then branch on CustomResult: on success the returned image string is passed to
 * c_2.B0 and the bitmap is saved through bitmapHandler, and on error handleResultError receives
 * it. generateBackground first scales the image and its mask with loadScaledImage, then calls
 * resetState once a reply is handled. Subclasses supply generateImageBackground, which here
 * returns null.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import auth.ApiCallChannel
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import files.FileUtils
import okhttp3.MultipartBody
import app.billing.BitmapUtils
import app.lanrevan.PremiumViewModel
import java.io.File
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceImageResponse
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationResponse
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Image

abstract class BackgroundGenerator(
    bitmapHandler: BitmapUtils,
    repository: SubscriptionRepository,
    context: Context,
    val apiCall: ApiCallChannel
) : PremiumViewModel(bitmapHandler, repository, context, apiCall) {

    /**
     * Generates a background for the source image at the given aspect and gives the result's
     * path; this base has no generator of its own and gives null.
     */
    open suspend fun generateImageBackground(prompt: String, aspectRatio: AspectRatio, sourceImage: Bitmap): String? = null

    /**
     * Sends the file at path as "input_image" with a fixed zoom factor and returns the Uri of the
     * saved PNG; it returns null on error, when the reply has no images, or for any CustomResult
     * that is neither Success nor Error.
     */
    suspend fun upscaleImage(path: String): Uri? {
        val image = FileUtils.createImageSource(File(path), "input_image")
        // The zoom factor travels as a plain form field holding the text "4", not as a number.
        val zoom = MultipartBody.Part.createFormData("zoom_factor", "4")
        val response = d_2.l1 { applyStyle(image, zoom) }
        var uri: Uri? = null
        when(response) {
            is CustomResult.Success -> {
                val result = response.data as EnhanceImageResponse
                // Only the first output image is used; an empty or missing list ends the call with
                // the still-null uri.
                val base64 = result.outputImages?.firstOrNull() ?: return uri
                val bitmap = c_2.B0(base64)
                uri = bitmapHandler.saveTempBitmap(bitmap, format = Bitmap.CompressFormat.PNG)
            }

            is CustomResult.Error -> {
                handleResultError(response)
            }
        }
        return uri
    }

    /**
     * Returns null without any request when image is null or either scaled file cannot be
     * produced; those early returns skip resetState.
     */
    suspend fun generateBackground(
        id: String,
        aspect: AspectRatio,
        image: Uri?,
        width: Int,
        height: Int,
        mask: Uri?,
    ): Image? {
        if (image == null) return null
        val driverWidth = 1023
        // Dividing by (h/w + 1) makes newWidth plus newHeight come to about 1023 pixels. For a
        // 1000x1000 aspect this gives newWidth 511 and newHeight 511, so scaleRatioWidth is 0.511.
        val newWidth = (driverWidth / (aspect.height / aspect.width.toFloat() + 1)).toInt()
        val newHeight = (newWidth / aspect
            .width.toFloat() * aspect.height).toInt()
        val scaleRatioWidth = newWidth / aspect.width.toFloat()
        // The subject is centred on the canvas and both offsets use the width scale. With a
        // 600x400 subject on the 1000x1000 example, offsetX = 200 * 0.511 = 102, offsetY = 300 *
        // 0.511 = 153, and the subject is scaled to 306x204.
        val offsetX = ((aspect.width - width) / 2 * scaleRatioWidth).toInt()
        val offsetY = ((aspect.height - height) / 2 * scaleRatioWidth).toInt()
        val newWidth2 = (width * scaleRatioWidth).toInt()
        val newHeight2 = (height * scaleRatioWidth).toInt()

        // With no mask given, the source image is also sent as the mask.
        val maskSource = mask ?: image
        val scaleImagePath = loadScaledImage(image, newWidth2, newHeight2) ?: return null
        val inputFile = FileUtils.createImageSource(File(scaleImagePath.toString()), "input_image")
        val scaleMaskPath = loadScaledImage(maskSource, newWidth2, newHeight2) ?: return null
        val maskFile = FileUtils.createImageSource(File(scaleMaskPath.toString()), "input_mask")

        val response =
            d_2.l1 { generateStyledImage(inputFile, id, offsetX,
                offsetY, newWidth2, newHeight2, newWidth, newHeight, maskFile) }
        var image1: Image? = null
        when(response) {
            is CustomResult.Success -> {
                val result = response.data as BackgroundGenerationResponse
                val outputImage = result.outputImage
                if (outputImage != null) {
                    val bitmap = c_2.B0(outputImage)
                    val uri = bitmapHandler.saveTempBitmap(bitmap)
                    // The saved image's size comes from c_2.g0, given the output's width-to-height
                    // ratio and the aspect's width and height; the path is the Uri's string form.
                    val fitAspect = bitmap.width / bitmap.height.toFloat()
                    val fitSize = c_2.g0(fitAspect, aspect.width, aspect.height)
                    image1 = Image(
                        path = uri.toString(),
                        width = fitSize.width.toFloat(),
                        height = fitSize.height.toFloat()
                    )
                }
            }

            is CustomResult.Error -> {
                handleResultError(response)
            }
        }
        // Runs after both the success and the error branch, but not after the early null returns
        // above.
        resetState()
        return image1
    }

    /**
     * Loads the bitmap at image, resizes it to exactly the given size with no regard for its own
     * ratio, and saves it as a temporary PNG; returns null if loading fails.
     */
    suspend fun loadScaledImage(image: Uri, newWidth2: Int, newHeight2: Int): Uri? {
        val bitmap = bitmapHandler.loadBitmapFromUri(image) ?: return null
        // Passing false turns off filtering, so resized pixels are not smoothed.
        val dst = Bitmap.createScaledBitmap(bitmap, newWidth2, newHeight2, false)
        return bitmapHandler.saveTempBitmap(dst, format = Bitmap.CompressFormat.PNG)
    }
}
