/*
 * Renders the export images with apply-all set and stores them in the view model's exported
 * images, then resets the view model state.
 */
package app.passport.editor

import android.net.Uri
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.norvitra.data.PassportTemplate

class ApplyExportResultCoroutine(
    private val viewModel: NorviTraEditorViewModel,
    private val template: PassportTemplate,
    private val imageUri: Uri?,
    private val state: PassportEditState,
) {
    suspend operator fun invoke() {
        // The loading shows (not cancelable) while the photos render; resetState below ends it.
        viewModel.updatePremium(false)
        val list = viewModel.loadExportImages(
            template = template,
            imageUri = imageUri,
            state = state,
            isApplyAll = true,
        ).ifEmpty { null }
        list?.let { viewModel.exportedImages.update { _ -> it } }
        viewModel.resetState()
    }
}
