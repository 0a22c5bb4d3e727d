/*
 * Makes one apiCall.request on the view model with the stored key and options and a null third
 * argument, returning its response.
 */
package app.remove.editor

import ixvelio.app.remove.network.model.RestorationVideoResponse

class ViewModelRequestCoroutine(
    private val viewModel: RestorationViewModel,
    private val key: String,
    private val options: String
) {

    suspend operator fun invoke(): RestorationVideoResponse {
        val apiChannel = viewModel.apiCall
        return apiChannel.request(key, options, null)
    }
}
