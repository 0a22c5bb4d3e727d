/*
 * Coroutine body that saves the current anime image through BitmapUtils and records where it went.
 * It reads the current result from the view model's state, loads its image file as a bitmap, saves
 * it under the app's name, stores the returned Uri on the result, updates the view model, then
 * starts a purchase flow for "anime". Nothing in it suspends, so invokeSuspend always finishes in
 * one pass.
 */
package anime.editor;

import android.graphics.Bitmap;
import android.net.Uri;

import app.billing.BitmapUtils;

import com.karumi.dexter.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.data.SaveImageResult;

public final class SaveAnimeImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnimeEditorViewModel viewModel;

    public SaveAnimeImageContinuation(AnimeEditorViewModel animeEditorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = animeEditorViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveAnimeImageContinuation(this.viewModel, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SaveAnimeImageContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AnimeEditorViewModel animeEditorViewModel = this.viewModel;
        AnimeMediaResult animeMediaResult = ((AnimeResultUiModel) animeEditorViewModel.state.getValue()).currentResult;
        Unit unit = Unit.INSTANCE;
        // No current result or an empty image path ends the coroutine before loading, saving or
        // starting the purchase.
        if (animeMediaResult == null) {
            return unit;
        }
        String imagePath = animeMediaResult.animeImagePath;
        if (imagePath.length() == 0) {
            return unit;
        }
        animeEditorViewModel.getBitmapHandler().getClass();
        Bitmap bitmap = BitmapUtils.loadBitmap(imagePath);
        SaveImageResult savedImage = BitmapUtils.saveImage(bitmap, animeEditorViewModel.mediaStore.context.getString(R.string.app_name));
        // A failed save leaves savedUri null, and the result is still updated with that null Uri.
        Uri savedUri = savedImage != null ? savedImage.getSavedUri() : null;
        // Mask 61 keeps every field except the gallery Uri, which takes savedUri.
        AnimeEditorViewModel.updateItem(this.viewModel, AnimeMediaResult.copy$default(animeMediaResult, savedUri, null, null, null, 61), null, true, false, false, 58);
        animeEditorViewModel.startPurchase("anime");
        return unit;
    }
}
