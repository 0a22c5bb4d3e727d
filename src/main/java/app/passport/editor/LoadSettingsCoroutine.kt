/*
 * Delegates to the repository's fetchTemplates; FetchResultListCoroutine runs this inside
 * safeApiCall.
 */
package app.passport.editor

class LoadSettingsCoroutine(private val viewModel: NorviTraEditorViewModel) {
    suspend operator fun invoke() = viewModel.passportRepository.fetchTemplates()
}
