/*
 * Waits 100 ms, then stores the given alpha in the state's blur field, retrying compare-and-set
 * until it succeeds.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.delay

suspend fun EditBackgroundViewModel.applyAlphaAfterDelay(alpha: Float) {
    delay(100L)
    var uiState: EditBackgroundUiModel
    do {
        uiState = state.value
    } while (
        !state.compareAndSet(
            expect = uiState,
            update = uiState.copy(
                blur = alpha
            )
        )
    )
}
