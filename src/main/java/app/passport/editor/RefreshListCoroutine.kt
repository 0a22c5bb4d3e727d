/*
 * Fetches the cloth list through LoadTemplatesCoroutine inside safeApiCall: success replaces the
 * view model's cloth list, errors go to handleResultError, and any other result changes nothing.
 */
package app.passport.editor

import com.bumptech.glide.safeApiCall
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

class RefreshListCoroutine(private val viewModel: NorviTraEditorViewModel) {
    suspend operator fun invoke() {
        val result = safeApiCall { LoadTemplatesCoroutine(viewModel)() }
        if (result is CustomResult.Success) {
            viewModel.clothList.update { result.data }
        } else if (result is CustomResult.Error) {
            viewModel.handleResultError(result)
        }
    }
}
