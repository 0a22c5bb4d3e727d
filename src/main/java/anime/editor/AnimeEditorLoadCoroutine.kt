package anime.editor

import app.util.IxveLioUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Started with the view model: shows how many anime saves are left today (the configured limit
 * less today's count). Premium users have no limit, so the count stays null for them.
 */
class AnimeEditorLoadCoroutine(private val viewModel: AnimeEditorViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (IxveLioUtils.blockUntilDone()) return
        val limit = viewModel.dailyLimitConfig.anime ?: return
        val left = (limit - (viewModel.saveCounter?.anime ?: 0)).coerceAtLeast(0)
        // Mask 4095 replaces only availableSaveCount.
        viewModel.state.update { AnimeResultUiModel.`copy$default`(it, null, null, null, null, null, false, false, null, false, false, false, null, left, 4095) }
    }
}
