package anime.editor

import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay

/**
 * Hides the player controls after a short delay.
 */
class HideControlsJob(
    private val owner: AnimeVideoResultFragment,
) {
    suspend operator fun invoke() {
        // Waits half a second before hiding, so the controls stay visible briefly first.
        delay(500L)
        // Assumes the binding's view is a PlayerView; any other type throws here.
        val playerView = owner.binding.playerView as PlayerView
        playerView.hideController()
    }
}
