package app.onboarding

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Waits delayMillis, then sets isNavigatingForward; selectedModeHighlight is left unchanged.
 */
internal suspend fun clearSelectionCoroutine(viewModel: SurveyViewModel, delayMillis: Long) {
    delay(delayMillis)
    viewModel.uiState.update { current -> current.copy(isNavigatingForward = true) }
}
