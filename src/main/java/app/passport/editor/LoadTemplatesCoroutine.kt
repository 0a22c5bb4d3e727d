/*
 * Delegates to the repository's fetchClothList; RefreshListCoroutine runs this inside safeApiCall.
 */
package app.passport.editor

class LoadTemplatesCoroutine(private val viewModel: NorviTraEditorViewModel) {
    suspend operator fun invoke() = viewModel.passportRepository.fetchClothList()
}
