package app.remove.editor

import net.soltezo.ImageSource

/**
 * Uploads one input image source for restoration.
 */
class RequestInputUpload(
    private val viewModel: RestorationViewModel,
    private val inputFile: ImageSource,
) {
    suspend operator fun invoke() = viewModel.apiCall.restoreImage(inputFile)
}
