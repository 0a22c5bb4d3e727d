/*
 * Generates a background for a source bitmap: saves the bitmap to a temporary file, requests a
 * background for that file with the prompt, aspect ratio and bitmap size, then upscales the
 * result.
 */
package app.editor.actions

import android.content.Context
import android.graphics.Bitmap
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerator
import app.billing.BitmapUtils
import auth.ApiCallChannel

class BitmapBackgroundGenerator(
    bitmapUtils: BitmapUtils,
    repository: SubscriptionRepository,
    context: Context,
    apiCall: ApiCallChannel
) : BackgroundGenerator(bitmapUtils, repository, context, apiCall) {

    override suspend fun generateImageBackground(
        prompt: String,
        aspectRatio: AspectRatio,
        sourceImage: Bitmap
    ): String? {
        // A null at any step, whether saving, generating or upscaling, makes the whole call return
        // null.
        val uri = bitmapHandler.saveTempBitmap(sourceImage)
            ?: return null
        val image = generateBackground(
            prompt,
            aspectRatio,
            uri,
            sourceImage.width,
            sourceImage.height,
            null
        ) ?: return null
        return upscaleImage(image.path.orEmpty())?.toString()
    }
}
