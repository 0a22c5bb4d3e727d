/*
 * Collects the view model's uiState with collectLatest, so each new state cancels any unfinished
 * handling of the previous one in CropUiStateCoroutine.
 */
package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CropResultCollector(fragment: CropImageFragment, coroutineScope: CoroutineScope) {
    fragment.viewModel.uiState.collectLatest(CropUiStateCoroutine(fragment, coroutineScope, null) as suspend (Any?) -> Unit)
}
