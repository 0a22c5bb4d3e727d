/*
 * Sends one multipart input part through the view model's restoreImage API call.
 */
package app.remove.editor

import okhttp3.MultipartBody

class RequestInputUpload(
    private val viewModel: RestorationViewModel,
    private val inputFile: MultipartBody.Part,
) {
    suspend operator fun invoke() = viewModel.apiCall.restoreImage(inputFile)
}
