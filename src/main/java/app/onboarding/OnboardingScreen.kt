package app.onboarding

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import common.MultiLambda
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The onboarding screen (R8's b_2.k): the survey, then the chosen tool's walkthrough. Written from
 * the pieces in app/onboarding: SurveyViewModel with ServiceModeSelector, the skip action
 * (MultiLambda kind 22) and SurveyCompleteCoroutine; WalkthroughViewModel (its SavedStateHandle's
 * "service"), whose last Next sets shouldGoNext, and NavigateAfterSplashCoroutine after it.
 */
@Composable
fun OnboardingScreen(onClose: () -> Any?) {
    var service by rememberSaveable { mutableStateOf<String?>(null) }
    val chosen = service
    if (chosen == null) SurveyScreen { service = it } else WalkthroughScreen(chosen, onClose)
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun SurveyScreen(onNext: (String) -> Unit) {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = remember { activity.getViewModel<SurveyViewModel>() }
    val state = (viewModel.uiState as StateFlow<SurveyUiState>).collectAsState()
    LaunchedEffect(state.value.goNext, block = SurveyCompleteCoroutine(state.value.goNext, viewModel, onNext, state as State<*>, null) as suspend CoroutineScope.() -> Unit)
    Surface(Modifier.fillMaxSize()) { Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.onboarding_survey_title))
        listOf(
            "remove_object" to R.string.banner_removal_title, "remove_background" to R.string.banner_remove_background_title,
            "enhance_image" to R.string.banner_enhance_title, "anime" to R.string.banner_anime_title,
        ).forEach { (id, label) ->
            Column(Modifier.clickable { ServiceModeSelector(viewModel, id) }) {
                ArrowCardContent(stringResource(label), id == "remove_object", state.value.selectedService == id)
            }
        }
        TextButton(onClick = { MultiLambda(viewModel, 22).invoke() }) { Text(stringResource(R.string.common_skip)) }
    } }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun WalkthroughScreen(service: String, onClose: () -> Any?) {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = remember(service) {
        activity.intent.putExtra("service", service)
        activity.getViewModel<WalkthroughViewModel>()
    }
    val uiState = viewModel.uiState as kotlinx.coroutines.flow.MutableStateFlow<WalkthroughUiState>
    val state by uiState.collectAsState()
    var page by remember { mutableIntStateOf(0) }
    LaunchedEffect(state.shouldGoNext, block = NavigateAfterSplashCoroutine(state.shouldGoNext, activity, { onClose(); Unit }, null) as suspend CoroutineScope.() -> Unit)
    val pages = state.walkthroughData as List<WalkthroughData>
    Surface(Modifier.fillMaxSize()) { Column(Modifier.padding(16.dp)) {
        Text(stringResource(pages[page].titleResId))
        TextButton(onClick = {
            if (page < pages.size - 1) page++
            else uiState.value = WalkthroughUiState(state.walkthroughData, state.service, true)
        }) { Text(stringResource(R.string.common_next)) }
    } }
}
