package anime.editor

import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The tap on the refresh hint (AnimeResultClickListener case 7): asks the state for the refresh
 * tooltip; the screen shows it on the next state and clears the flag again.
 */
class AnimeResultTooltipCoroutine(
    private val activity: AnimeResultActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.state.update { it.copy(showRefreshTooltip = true) }
    }
}
