/*
 * Builds a Coil request for imageUrl with hardware bitmaps disabled and suspends while
 * enhanceService executes it.
 */
package app.enhance2

import coil.request.ImageRequest

class EnqueueImageContinuation(
    private val viewModel: EnhanceViewModel,
    private val imageUrl: String,
) {
    suspend fun run() {
        val request = ImageRequest.Builder(viewModel.context3).apply {
            data(imageUrl)
            allowHardware(false)
        }.build()
        viewModel.enhanceService.execute(request)
    }
}
