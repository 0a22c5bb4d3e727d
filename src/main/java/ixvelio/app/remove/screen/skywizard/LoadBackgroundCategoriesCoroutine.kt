package ixvelio.app.remove.screen.skywizard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Publishes the sky catalogue as the backgrounds list (groups of sky photos, one tab each). No
 * served source lists sky photos (neither the backend nor the remote-config defaults), so the
 * list is empty and no sky is preselected.
 */
class LoadBackgroundCategoriesCoroutine(private val viewModel: SkyWizardViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { (it as SkyWizardUiModel).copy(backgrounds = emptyList<Any>(), selectedTabIndex = 0) }
    }
}
