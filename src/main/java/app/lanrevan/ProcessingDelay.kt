package app.lanrevan

import com.facebook.internal.y_2

suspend fun processingDelay(viewModel: BaseToolActivity) {
    // Suspends the caller for 200 ms; viewModel is unused.
    y_2.R(200L)
}
