/*
 * Renders one AnimeResultUiModel emission on the anime video result screen. Each run reloads the
 * thumbnail with Coil from the current result's image path and shows or hides it. Once a video
 * path exists, it loads that video into the fragment's player if the player has nothing loaded
 * yet. invoke runs the body straight away and returns Unit, so nothing here suspends.
 */
package anime.editor;

import android.widget.ImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.MediaItem;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class ThumbnailLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnimeVideoResultFragment fragment;
    /**
     * The state emission set by create and read in invokeSuspend.
     */
    public Object value;

    public ThumbnailLoader(AnimeVideoResultFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ThumbnailLoader loader = new ThumbnailLoader(this.fragment, continuation);
        loader.value = obj;
        return loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThumbnailLoader loader = (ThumbnailLoader) create((AnimeResultUiModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AnimeResultUiModel state = (AnimeResultUiModel) this.value;
        int i = AnimeVideoResultFragment.DEFAULT_INDEX;
        AnimeVideoResultFragment fragment = this.fragment;
        
        ImageView thumb_view = (ImageView) fragment.getBinding().thumbnail;
        Intrinsics.checkNotNull(thumb_view);
        
        // A missing result or a null path falls back to an empty string, so a request is still
        // queued for this view either way.
        String thumb_uri = "";
        AnimeMediaResult current = state.currentResult;
        if (current != null) {
            String item = current.animeImagePath;
            thumb_uri = item != null ? item : "";
        }
        
        ImageLoader loader = Coil.imageLoader(thumb_view.getContext());
        ImageRequest.Builder request_builder = new ImageRequest.Builder(thumb_view.getContext());
        request_builder.data(thumb_uri);
        request_builder.target(thumb_view);
        loader.enqueue(request_builder.build());
        
        // The thumbnail is hidden only once a video exists and no hasError state is set.
        int vis = (!state.hasError && state.getVideoPath().length() != 0) ? 8 : 0;
        thumb_view.setVisibility(vis);
        
        String video_path = state.getVideoPath();
        boolean has_video = video_path.length() != 0;
        if (has_video) {
            ExoPlayer current_player = fragment.player;
            // Only a player with an empty timeline gets a media item, so later emissions, even
            // with a different path, do not reload or restart it. With no player both calls are
            // skipped.
            if (current_player == null || current_player.getCurrentTimeline().getWindowCount() <= 0) {
                ExoPlayer player_holder = fragment.player;
                if (player_holder != null) {
                    player_holder.setMediaItem(MediaItem.fromUri(video_path));
                }
                ExoPlayer prepared_player = fragment.player;
                if (prepared_player != null) {
                    // prepare only loads the item; nothing here calls play.
                    prepared_player.prepare();
                }
            }
        }
        
        return Unit.INSTANCE;
    }
}
