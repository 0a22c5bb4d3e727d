/*
 * Feeds each view model state to UpdateUiAdapter's image-fragment case and drops stale emissions.
 */
package anime.editor

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AnimeImageResultFragment.collectUiState() {
    viewModelLazy.value.state.collectLatest(
        UpdateUiAdapter(this@collectUiState, 0)
    )
}
