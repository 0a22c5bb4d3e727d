/*
 * Plays the anime video result in the layout's PlayerView and follows the fragment lifecycle. An
 * ExoPlayer is built and attached in onStart and released in onStop. onStop saves the player's
 * position, window index and play-when-ready into fields, and the next onStart restores them, so
 * playback picks up where it stopped. onPause and onResume only toggle playWhenReady on the live
 * player. The view model is shared with the host activity: onViewCreated collects its state while
 * the view is started and then calls requestPreview.
 */
package anime.editor

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.binding.VideoThumbnailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.facebook.appevents.h_2
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R

class AnimeVideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set from the inflated root in onCreateView and cleared in onDestroyView, so requireBinding
     * throws outside that span.
     */
    var binding: VideoThumbnailBinding? = null

    /**
     * Null before the first onStart and after every onStop.
     */
    @JvmField
    var player: ExoPlayer? = null
    /**
     * Window index, position and playWhenReady hold the playback state across stop and start; the
     * defaults start the first item at zero and play it.
     */
    private var windowIndex: Int = DEFAULT_INDEX
    private var position: Long = 0L
    private var playWhenReady: Boolean = true

    private val viewModel: AnimeEditorViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        h_2.repeatWhileViewStarted(this) {
            // collectLatest cancels handling of an older state as soon as a newer one arrives.
            viewModel.state.collectLatest { ThumbnailLoader(this@AnimeVideoResultFragment, null).invoke(it, null) }
        }
        viewModel.requestPreview()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = super.onCreateView(inflater, container, savedInstanceState)?.also {
        // Binds only when the superclass inflated the layout given to the Fragment constructor.
        binding = VideoThumbnailBinding.bind(it)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun requireBinding(): VideoThumbnailBinding {
        return requireNotNull(binding)
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // Runs after onStart, so it sets playWhenReady to true even when the restored value was
        // false.
        player?.playWhenReady = true
    }

    override fun onStart() {
        super.onStart()
        (requireBinding().videoView as PlayerView).controllerAutoShow = false
        val newPlayer = ExoPlayer.Builder(requireContext()).build()
        (requireBinding().videoView as PlayerView).player = newPlayer
        newPlayer.playWhenReady = playWhenReady
        // With the defaults this is seekTo(0, 0), the start of the first item.
        newPlayer.seekTo(windowIndex, position)

        val eventListener = PlayerEventListener(0, this)
        newPlayer.addListener(eventListener)
        player = newPlayer
    }

    override fun onStop() {
        super.onStop()
        player?.also {
            // The state is read before release, because the released player is dropped.
            position = it.currentPosition
            windowIndex = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        // Clearing the field turns later onPause and onResume calls into no-ops until the next
        // onStart.
        player = null
    }
}
