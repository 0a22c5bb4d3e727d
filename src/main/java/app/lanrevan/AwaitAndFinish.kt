package app.lanrevan

import kotlinx.coroutines.delay

/**
 * Waits for the given time before refreshing the view model.
 */
private suspend fun AwaitAndFinish(wait: Long, viewModel: EditorViewModel2) {
    delay(wait)
    viewModel.refresh()
}
