/*
 * Coroutine body for VideoResultFragment that waits 500 ms and then starts playback on the player
 * attached to the fragment's PlayerView; if no player is attached, nothing plays.
 */
package app.remove.editor

import androidx.media3.ui.PlayerView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlayerStartCoroutine(private val fragment: VideoResultFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(500)
        val defaultPosition = VideoResultFragment.DEFAULT_POSITION
        val playerView = fragment.requireBinding().videoView as PlayerView
        val player = playerView.player
        player?.play()
    }
}
