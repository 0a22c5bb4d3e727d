/*
 * Renders one EnhanceUiState onto the dialog's views and clears the saved-image flag once its
 * dialog has been shown.
 */
package app.enhance

import androidx.core.view.isVisible
import anime.editor.LoadingDialogFragment
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R

internal fun EnhancePopupDialog.updateUi(state: EnhanceUiState) {
    val binding = requireNotNull(binding)

    // before/after preview
    state.inputPath?.let {
        binding.beforeAfterView.setPlaceholder(it)
        binding.beforeAfterView.setBeforeImage(state.inputPath)
    }
    state.outputPath?.let {
        binding.beforeAfterView.showAfterImage(it, true)
    }
    binding.buttonOverlay.isVisible = state.isLoading
    binding.loadingLayout.isVisible = state.isLoading

    // Exactly one of the two button groups is visible at a time.
    binding.freeUserButtons.isVisible = !state.isProUser
    binding.proUserButtons.isVisible = state.isProUser

    if (state.showImageSavedMessage) {
        LoadingDialogFragment.showDialog(
            childFragmentManager,
            getString(R.string.popup_saved_image_title)
        )
        // Resetting the flag stops later state emissions from showing the saved dialog again.
        viewModel.uiState.update { it.copy(showImageSavedMessage = false) }
    }
}
