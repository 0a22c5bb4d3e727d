package app.lanrevan

import kotlinx.coroutines.delay

suspend fun processingDelay(viewModel: BaseToolActivity) {
    // Suspends the caller for 200 ms; viewModel is unused.
    delay(200L)
}
