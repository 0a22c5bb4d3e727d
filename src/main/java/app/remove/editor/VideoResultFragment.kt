package app.remove.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.media3.ui.PlayerView
import anime.editor.PlayerEventListener
import app.binding.VideoThumbnailBinding
import app.player.VideoPlayer
import app.player.VideoPlayerBuilder
import com.facebook.appevents.h_2
import androidx.media3.common.util.Assertions
import ixvelio.app.remove.R

class VideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {

    private var binding: VideoThumbnailBinding? = null

    fun requireBinding(): VideoThumbnailBinding {
        return binding ?: throw IllegalArgumentException("Required value was null.")
    }

    val viewModel: RestorationViewModel by viewModels()

    private var player: VideoPlayer? = null
    /**
     * These three fields keep playback state across onStop and onStart because the player is
     * released each stop.
     */
    private var playWhenReady = true
    private var resumePosition = 0L
    private var resumeWindow = 0

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)
        val root = view ?: return null
        binding = VideoThumbnailBinding.bind(root)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses without releasing so resuming continues from the same spot.
        player?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        player?.setPlayWhenReady(true)
    }

    override fun onStart() {
        super.onStart()
        val playerView = requireBinding().contentView as PlayerView
        playerView.setControllerAutoShow(false)
        // A fresh builder and player are made every start, paired with the release in onStop.
        val builder = VideoPlayerBuilder(requireContext())
        // a builder can only build one player
        Assertions.checkState(!builder.built)
        builder.built = true
        val newPlayer = VideoPlayer(builder)
        playerView.setPlayer(newPlayer)
        newPlayer.setPlayWhenReady(playWhenReady)
        // Restores the window and position saved in onStop, or the start on first run.
        newPlayer.seekTo(resumeWindow, resumePosition, false)
        // Kind 1 listener tied to this fragment; a new one is added for each new player.
        newPlayer.eventListeners.add(PlayerEventListener(1, this))
        player = newPlayer
    }

    override fun onStop() {
        super.onStop()
        val currentPlayer = player
        if (currentPlayer != null) {
            // Position, window and play flag are read before release, since the released player
            // cannot report them.
            resumePosition = currentPlayer.getCurrentPosition()
            resumeWindow = currentPlayer.getCurrentWindowIndex()
            playWhenReady = currentPlayer.playWhenReady
            currentPlayer.release()
        }
        // Set to null even when no player existed, so onPause and onResume do nothing until the
        // next start.
        player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        h_2.H(this) {
            VideoStateCollector(this@VideoResultFragment).collectState()
        }
        // Runs after the collector starts, so the fetched URL arrives through the state flow.
        viewModel.fetchVideoUrlIfMissing()
    }
}
