package anime.editor;

import android.widget.ImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import u4.f0_2;

/**
 * Collector that redraws the thumbnail and the player for each new AnimeResultUiModel.
 */
public final class ThumbnailLoader extends SuspendLambda implements Function2 {

    public final AnimeVideoResultFragment fragment;
    public Object value;

    public ThumbnailLoader(AnimeVideoResultFragment fragment, Continuation continuation) {
        this.fragment = fragment;
        super(2, continuation);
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
        
        // A missing current result or a missing image path falls back to an empty string. The
        // image request is therefore always sent.
        String thumb_uri = "";
        AnimeMediaResult current = state.currentResult;
        if (current != null) {
            String item = current.animeImagePath;
            thumb_uri = item != null ? item : "";
        }
        
        t7.r_2 loader = t7.a_2.a(thumb_view.getContext());
        e8.g_2 request_builder = new e8.g_2(thumb_view.getContext());
        request_builder.c = thumb_uri;
        request_builder.f(thumb_view);
        loader.b(request_builder.a());
        
        // The thumbnail is hidden only once a video exists and no hasError state is set.
        int vis = (state.hasError == null && state.getVideoPath().length() != 0) ? 8 : 0;
        thumb_view.setVisibility(vis);
        
        String video_path = state.getVideoPath();
        boolean has_video = video_path.length() != 0;
        if (has_video) {
            f0_2 current_player = fragment.player;
            // The media item is set and prepared only when the player's timeline is empty, so
            // later state updates do not reload a video that is already loaded.
            if (current_player == null || current_player.v().p() <= 0) {
                n4.g_2 player_holder = fragment.player;
                if (player_holder != null) {
                    player_holder.j(n4.f0_2.a(video_path));
                }
                f0_2 prepared_player = fragment.player;
                if (prepared_player != null) {
                    prepared_player.G();
                }
            }
        }
        
        return Unit.INSTANCE;
    }
}
