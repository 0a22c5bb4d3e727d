/*
 * Suspending action that shows a modal bottom sheet after a fixed 500 ms pause.
 */
package app.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

class DelayedHomeLoader(private val viewModel: ModalBottomSheetState) {

    // Waits briefly, then expands the bottom sheet.
    suspend operator fun invoke(scope: CoroutineScope) {
        // delay can be cancelled, so if the caller's coroutine is cancelled during the pause,
        // show() never runs.
        delay(500L)
        viewModel.show()
    }
}
