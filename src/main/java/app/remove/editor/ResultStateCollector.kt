/*
 * Sends each UI state from the shared view model to UpdateUiReference kind 1, which updates
 * ImageResultFragment's slider.
 */
package app.remove.editor

import kotlinx.coroutines.flow.collectLatest

class ResultStateCollector(private val fragment: ImageResultFragment) {

    suspend fun collectState() {
        fragment.viewModel.uiState13.collectLatest(
            UpdateUiReference(fragment, kind = 1)::applyState
        )
    }
}
