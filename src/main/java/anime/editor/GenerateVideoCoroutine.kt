package anime.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Video generation for an anime result. ApiCallChannel has no anime-video endpoint (only the
 * restoration one), so the request ends as an error on the result and no video is made.
 */
class GenerateVideoCoroutine(
    private val viewModel: AnimeEditorViewModel,
    private val item: AnimeMediaResult,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Mask 7663 replaces progressLoading (cleared) and hasError; the item keeps no video URL.
        viewModel.state.update { AnimeResultUiModel.`copy$default`(it, null, null, null, null, null, false, false, null, false, true, false, null, null, 7663) }
    }
}
