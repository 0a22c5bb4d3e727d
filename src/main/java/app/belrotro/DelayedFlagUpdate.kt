/*
 * Simulates removal by setting the removing flag, waiting three seconds, then clearing it.
 */
package app.belrotro

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class DelayedFlagUpdate(private val viewModel: VelvaVelEditorViewModel) {
    suspend fun run() {
        viewModel.state.update { it.copy(isRemoving = true) }
        delay(3000L)
        // A single update clears the flag and requests navigation together.
        viewModel.state.update { it.copy(isRemoving = false, navigateToResult = true) }
    }
}
