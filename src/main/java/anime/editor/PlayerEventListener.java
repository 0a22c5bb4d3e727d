/*
 * Reacts to playback changes on a video result screen, with kind choosing the screen type: 0 means
 * the target is an AnimeVideoResultFragment and any other value a VideoResultFragment. When
 * playback starts it launches a job in the fragment's view lifecycle scope and hides the thumbnail
 * background. When playback stops it shows the player controls, and playback errors are only
 * logged, for both kinds.
 */
package anime.editor;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.ui.PlayerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.Player;

import app.remove.editor.PlayerStartCoroutine;
import app.remove.editor.VideoResultFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.PlaybackException;
import timber.log.Timber;

public final class PlayerEventListener implements Player.Listener {

    /**
     * Only 0 is tested; every other value takes the default branch, and a kind that does not match
     * the target's type fails at the cast.
     */
    public final int kind;
    public final Fragment target;

    public PlayerEventListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        switch (this.kind) {
            case 0:
                if (isPlaying) {
                    AnimeVideoResultFragment animeVideoResultFragment = (AnimeVideoResultFragment) this.target;
                    LifecycleOwner lifecycle_owner = animeVideoResultFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(lifecycle_owner, "getViewLifecycleOwner(...)");
                    // launchWhenCreated holds the job back until the view lifecycle reaches
                    // CREATED, and the scope is cancelled when that lifecycle is destroyed.
                    LifecycleOwnerKt.getLifecycleScope(lifecycle_owner).launchWhenCreated(new HideControlsJob(animeVideoResultFragment, null));
                    
                    int i = AnimeVideoResultFragment.DEFAULT_INDEX;
                    View bg = animeVideoResultFragment.getBinding().thumbnailBackground;
                    Intrinsics.checkNotNullExpressionValue(bg, "thumbnailBackground");
                    // 8 is View.GONE, so while the video plays the thumbnail background takes no
                    // space.
                    bg.setVisibility(8);
                } else {
                    AnimeVideoResultFragment animeVideoResultFragment = (AnimeVideoResultFragment) this.target;
                    int i = AnimeVideoResultFragment.DEFAULT_INDEX;
                    PlayerView player_view = (PlayerView) animeVideoResultFragment.getBinding().videoView;
                    // Any change to not playing brings the controls back into view.
                    player_view.showController();
                }
                break;
            default:
                if (isPlaying) {
                    VideoResultFragment videoResultFragment = (VideoResultFragment) this.target;
                    LifecycleOwner lifecycle_owner = videoResultFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(lifecycle_owner, "getViewLifecycleOwner(...)");
                    // Same steps as kind 0, with this screen's coroutine and its requireBinding
                    // accessor.
                    LifecycleOwnerKt.getLifecycleScope(lifecycle_owner).launchWhenCreated(new PlayerStartCoroutine(videoResultFragment, null));
                    
                    int i = VideoResultFragment.DEFAULT_POSITION;
                    View bg = videoResultFragment.requireBinding().thumbnailBackground;
                    Intrinsics.checkNotNullExpressionValue(bg, "thumbnailBackground");
                    bg.setVisibility(8);
                } else {
                    VideoResultFragment videoResultFragment = (VideoResultFragment) this.target;
                    int i = VideoResultFragment.DEFAULT_POSITION;
                    PlayerView player_view = (PlayerView) videoResultFragment.requireBinding().videoView;
                    player_view.showController();
                }
                break;
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                // The error is only logged; nothing here retries or changes the UI.
                Timber.Forest.e(error);
                break;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                Timber.Forest.e(error);
                break;
        }
    }
}
