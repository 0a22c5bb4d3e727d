package app.onboarding

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Waits delayMillis, then sets isNavigatingForward; selectedModeHighlight is left unchanged.
 */
internal suspend fun clearSelectionCoroutine(viewModel: SurveyViewModel, delayMillis: Long) {
    delay(delayMillis)
    // goNext is the isNavigatingForward flag; the selected service is kept (mask bit 1).
    viewModel.uiState.update { current -> SurveyUiState.copy(current as SurveyUiState, null, true, 1) }
}
