package app.passport

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun delayedStateToggle(viewModel: SaveViewModel) {
    // Set the flag after 200ms
    delay(200)
    // The flag is on for 1500ms, from 200ms to 1700ms after the call.
    viewModel.uiState3.update {
        SaveUiState.`copy$default`(it as SaveUiState, true)
    }

    // Clear it again 1500ms later
    delay(1500)
    viewModel.uiState3.update {
        SaveUiState.`copy$default`(it as SaveUiState, false)
    }
}
