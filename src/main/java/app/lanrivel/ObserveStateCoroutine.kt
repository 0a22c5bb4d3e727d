/*
 * Renders each UI state; collectLatest drops an unfinished render when a newer state arrives.
 */
package app.lanrivel

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

/**
 * Observer UI state
 */
internal suspend fun RemoveObjectActivity.observeState() {
    viewModel().uiState.collectLatest { state ->
        renderState(state)
    }
}
