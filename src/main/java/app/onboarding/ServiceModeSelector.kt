/*
 * Stores the chosen service in the survey state with the flag set to false. It then launches
 * clearSelectionCoroutine to update the state again after 200 ms, and logs an analytics click
 * event carrying the service.
 */
package app.onboarding

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ServiceModeSelector(viewModel: SurveyViewModel, service: String) {
        viewModel.uiState.update { current -> SurveyUiState.copy(current as SurveyUiState, service, false, 2) }
        viewModel.viewModelScope.launch { clearSelectionCoroutine(viewModel, 200L) }
        val bundle = bundleOf("service_mode" to service)
        Firebase.analytics.logEvent("ONBOARD_SURVEY_CLICK_SERVICE", bundle)
    }
