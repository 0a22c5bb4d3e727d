package anime.editor

import app.billing.VideoDownloader
import app.uistate.ProgressLoadingState
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Video generation for an anime result: the backend makes the before/after video from the ids of
 * the photo and of the result (the same call as restoration's), and it is downloaded to internal
 * storage, where the video tab plays it. A failure ends as an error on the result.
 */
class GenerateVideoCoroutine(
    private val viewModel: AnimeEditorViewModel,
    private val item: AnimeMediaResult,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val imageId = viewModel.state.value.imageId
        // Mask 8175 replaces only progressLoading.
        viewModel.state.update { AnimeResultUiModel.`copy$default`(it, null, null, null, null, ProgressLoadingState(R.string.popup_loading_generate_video), false, false, null, false, false, false, null, null, 8175) }
        val result = com.bumptech.glide.d_2.l1 { viewModel.mediaStore.apiCallChannel.request(imageId, item.outputImageId, null) }
        val videoUrl = (result as? CustomResult.Success)?.data?.videoUrl.orEmpty()
        val path = if (videoUrl.isEmpty()) null else runCatching {
            withContext(Dispatchers.IO) { VideoDownloader(viewModel.mediaStore, videoUrl).run() }
        }.getOrNull()
        if (path.isNullOrEmpty()) {
            // Mask 7663 replaces progressLoading (cleared) and hasError.
            viewModel.state.update { AnimeResultUiModel.`copy$default`(it, null, null, null, null, null, false, false, null, false, true, false, null, null, 7663) }
            if (result is CustomResult.Error) viewModel.handleResultError(result)
            return
        }
        // The result as it is now (it may have been saved meanwhile). Mask 23 keeps the image, its
        // gallery uri, its id and the gallery video; flags 46 keep all but the loading state, which ends.
        val current = viewModel.state.value.results.filterIsInstance<AnimeMediaResult>().firstOrNull { it.animeImagePath == item.animeImagePath } ?: item
        AnimeEditorViewModel.updateItem(viewModel, AnimeMediaResult.`copy$default`(current, null, videoUrl, null, path, 23), null, false, false, false, 46)
    }
}
