/*
 * Fetches templates through LoadSettingsCoroutine inside safeApiCall: success replaces the view
 * model's template list, an error goes to handleResultError, and any other result changes nothing.
 */
package app.passport.editor

import com.bumptech.glide.safeApiCall
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

class FetchResultListCoroutine(private val viewModel: NorviTraEditorViewModel) {
    suspend operator fun invoke() {
        val result = safeApiCall { LoadSettingsCoroutine(viewModel)() }
        if (result is CustomResult.Success) {
            viewModel.templateList.update { result.data }
        } else if (result is CustomResult.Error) {
            viewModel.handleResultError(result)
        }
    }
}
