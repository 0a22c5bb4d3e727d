package app.lanrivel

import app.util.setVelvaVelEnabled

/**
 * A coroutine for toggling the super erase setting
 */
internal suspend fun updateProgress(viewModel: EditorViewModel) {
    // Saves the opposite of the current UI value. It reads uiState5, not storage, so the result is
    // only as current as that state.
    setVelvaVelEnabled(!viewModel.uiState5.value.isVelvaVelEnabled)
}
