/*
 * Waits 500 milliseconds and then hides the controller of the fragment's video player view.
 */
package anime.editor

import androidx.media3.ui.PlayerView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Hides the player controls after a short delay.
 */
class HideControlsJob(
    private val owner: AnimeVideoResultFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        // The binding must still be non-null after the delay, or this assertion throws.
        val playerView = owner.binding!!.videoView as PlayerView
        playerView.hideController()
    }
}
