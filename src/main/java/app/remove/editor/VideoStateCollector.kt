/*
 * Runs LoadPreviewImageContinuation on each UI state for VideoResultFragment; collectLatest
 * cancels a still-running call when a newer state arrives.
 */
package app.remove.editor

import kotlinx.coroutines.flow.collectLatest

class VideoStateCollector(private val fragment: VideoResultFragment) {

    suspend fun collectState() {
        val defaultPosition = VideoResultFragment.DEFAULT_POSITION
        fragment.viewModel.uiState13.collectLatest(
            LoadPreviewImageContinuation(fragment, null) as suspend (RestorationUiModel) -> Unit
        )
    }
}
