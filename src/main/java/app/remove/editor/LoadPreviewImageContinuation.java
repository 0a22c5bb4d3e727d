/*
 * Coroutine body run once for each RestorationUiModel passed to it. It loads the edit bitmap into
 * the fragment's thumbnail view with Coil, shows or hides that view, and gives the resolved video
 * path to the fragment's ExoPlayer. create copies the owner and stores the model in uiState, and
 * invoke builds a fresh instance and runs invokeSuspend at once. invokeSuspend has no suspension
 * point and returns Unit.
 */
package app.remove.editor;

import android.widget.ImageView;

import kotlin.ResultKt;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.media3.common.BasePlayer;
import androidx.media3.common.MediaItem;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import coil.Coil;
import coil.ImageLoader;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function2;

public final class LoadPreviewImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The model given to create; it is read back in invokeSuspend as a RestorationUiModel.
     */
    public Object uiState;
    public final VideoResultFragment owner;

    public LoadPreviewImageContinuation(VideoResultFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadPreviewImageContinuation continuation2 = new LoadPreviewImageContinuation(this.owner, continuation);
        continuation2.uiState = value;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each model in its own uiState field.
        return ((LoadPreviewImageContinuation) create((RestorationUiModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean visible = true;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RestorationUiModel uiState2 = (RestorationUiModel) this.uiState;
        VideoResultFragment videoResultFragment = this.owner;
        int defaultPosition = VideoResultFragment.DEFAULT_POSITION;
        ImageView resultImageView = (ImageView) videoResultFragment.requireBinding().thumbnail;
        VideoResultFragment videoResultFragment2 = this.owner;
        Intrinsics.checkNotNull(resultImageView);
        String str = uiState2.editBitmapFilePath;
        // A null edit path becomes an empty string before it is used as the request data.
        String imagePath = str == null ? "" : str;
        ImageLoader imageLoader = Coil.imageLoader(resultImageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(resultImageView.getContext());
        builder.data(imagePath);
        builder.target(resultImageView);
        // enqueue does not wait for the load; Coil puts the image into resultImageView when it
        // finishes.
        imageLoader.enqueue(builder.build());
        // The preview image stays visible while loading or while no video is available.
        if (uiState2.progressLoading == null) {
            String videoPath = uiState2.resolveVideoPath();
            // Example: with no progress and a video path of "a.mp4", visible becomes false and the
            // thumbnail goes; with an empty path it stays shown.
            visible = videoPath.length() == 0;
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        resultImageView.setVisibility(visible ? 0 : 8);
        String videoPath2 = uiState2.resolveVideoPath();
        if (videoPath2.length() != 0) {
            ExoPlayer player = videoResultFragment2.player;
            // The item is set and prepared only when the player is missing or its timeline has no
            // windows yet, so a loaded player is not reset by each new model. With no player, both
            // null checks skip their calls.
            if (player == null || player.getCurrentTimeline().getWindowCount() <= 0) {
                ExoPlayer player2 = videoResultFragment2.player;
                if (player2 != null) {
                    player2.setMediaItem(MediaItem.fromUri(videoPath2));
                }
                ExoPlayer player3 = videoResultFragment2.player;
                if (player3 != null) {
                    player3.prepare();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
