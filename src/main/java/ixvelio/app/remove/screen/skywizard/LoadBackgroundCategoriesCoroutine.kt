package ixvelio.app.remove.screen.skywizard

import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.data.PhotoBackground
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.screen.removebg.editbackground.PhotoAssetRequestBuilder
import ixvelio.app.remove.screen.removebg.editbackground.PhotoGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Publishes the sky catalogue as the backgrounds list (groups of sky photos, one tab each): the
 * sky list file of the asset server, grouped by category like the edit-background picker's. A
 * failed request leaves the list empty; no sky is preselected.
 */
class LoadBackgroundCategoriesCoroutine(private val viewModel: SkyWizardViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = PhotoAssetRequestBuilder().skyAsset().getResult(viewModel.apiChannel)
        val skies = ((result as? CustomResult.Success<*>)?.data as BackgroundResponse?)?.backgrounds?.distinctBy { it.url }
        val groups = skies.orEmpty().groupBy(PhotoBackground::category).map { PhotoGroup(it.key.orEmpty(), it.value, false) }
        viewModel.uiState.update { (it as SkyWizardUiModel).copy(backgrounds = groups, selectedTabIndex = 0) }
    }
}
