package app.remove.editor

import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay

class PlayerStartCoroutine(private val fragment: VideoResultFragment) {

    suspend fun run() {
        // Waits half a second before starting playback; requireBinding throws if the view is gone
        // by then.
        delay(500)
        val defaultPosition = VideoResultFragment.DEFAULT_POSITION
        val playerView = fragment.requireBinding().contentView as PlayerView
        val player = playerView.j
        // Does nothing when the view has no player attached.
        player?.g()
    }
}
