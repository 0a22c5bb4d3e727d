/*
 * Plays the restoration video result with an ExoPlayer that exists only between onStart and
 * onStop. onStop saves the position, the media item index and play-when-ready, then releases the
 * player. onStart builds a new player and restores those values. onPause and onResume toggle
 * playback without releasing it. onViewCreated starts VideoStateCollector and asks the view model
 * to fetch the video URL if it is missing.
 */
package app.remove.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import anime.editor.PlayerEventListener
import app.binding.VideoThumbnailBinding
import androidx.media3.exoplayer.ExoPlayer
import com.facebook.appevents.h_2
import ixvelio.app.remove.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {

    private var binding: VideoThumbnailBinding? = null

    fun requireBinding(): VideoThumbnailBinding {
        // Throws when called outside the window between onCreateView and onDestroyView.
        return binding ?: throw IllegalArgumentException("Required value was null.")
    }

    val viewModel: RestorationViewModel by activityViewModel()

    @JvmField
    var player: ExoPlayer? = null
    /**
     * These fields outlive each released player and seed the next one in onStart; the defaults
     * start at the beginning and play at once.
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
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onStart() {
        super.onStart()
        // requireBinding throws here if onCreateView returned no view.
        val playerView = requireBinding().videoView as PlayerView
        playerView.setControllerAutoShow(false)
        val newPlayer = ExoPlayer.Builder(requireContext()).build()
        playerView.setPlayer(newPlayer)
        newPlayer.playWhenReady = playWhenReady
        // Seeks to the saved index and position, 0 and 0 on first start, before playback begins.
        newPlayer.seekTo(resumeWindow, resumePosition)
        newPlayer.addListener(PlayerEventListener(1, this))
        player = newPlayer
    }

    override fun onStop() {
        super.onStop()
        val currentPlayer = player
        if (currentPlayer != null) {
            resumePosition = currentPlayer.currentPosition
            resumeWindow = currentPlayer.currentMediaItemIndex
            playWhenReady = currentPlayer.playWhenReady
            currentPlayer.release()
        }
        player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        h_2.repeatWhileViewStarted(this) {
            VideoStateCollector(this@VideoResultFragment).collectState()
        }
        viewModel.fetchVideoUrlIfMissing()
    }
}
