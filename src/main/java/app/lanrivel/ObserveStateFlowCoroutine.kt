package app.lanrivel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

/**
 * A coroutine for observing state from the remove object screen
 */
private suspend fun observeStateFlow(activity: RemoveObjectActivity) {
    // distinctUntilChanged skips repeated equal states; collectLatest cancels an unfinished
    // observeState when a newer state arrives.
    activity.viewModel().uiState.stateDispatcher().distinctUntilChanged().collectLatest {
        observeState(activity)
    }
}
