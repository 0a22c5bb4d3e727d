/*
 * Renders a profile photo from photoInfo, saves it to the gallery and publishes the outcome
 * through the view model's state flows. First it sets loadingState to a new LoadingState. It then
 * builds the bitmap with createColorBitmap and applyRatio and saves it under the app name. On
 * success it drops models-set entries accepted by an ActionListener built from the photo info,
 * adds the new SaveGalleryUiModel and pushes it to resultState. Exceptions are only logged, and
 * loadingState finishes as EmptyLoadingState.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;

import app.billing.BitmapUtils;
import app.transform.ActionListener;
import app.uistate.EmptyLoadingState;
import app.uistate.LoadingState;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.SaveImageResult;

import timber.log.Timber;

public final class SaveImageCoroutine
        extends SuspendLambda
        implements
        Function2 {
    /**
     * Copied into the result model. Only ProfilePhotoStatus.SAVE also logs the passport_maker
     * event.
     */
    public final ProfilePhotoStatus type;
    public final ProfilePhotoViewModel viewModel;
    public final ProfilePhotoInfo photoInfo;

    public SaveImageCoroutine(
            ProfilePhotoViewModel viewModel,
            ProfilePhotoInfo photoInfo,
            ProfilePhotoStatus type,
            Continuation dVar
    ) {
        super(2, dVar);
        this.viewModel = viewModel;
        this.photoInfo = photoInfo;
        this.type = type;
    }
    @Override
    public final Continuation create(Object obj, Continuation dVar) {
        return new SaveImageCoroutine(
                this.viewModel,
                this.photoInfo,
                this.type,
                dVar);
    }

    /**
     * Runs the body of a fresh copy to completion and discards its result. The call always returns
     * Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SaveImageCoroutine) create(
                (CoroutineScope) obj,
                (Continuation) obj2)).
                invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        ProfilePhotoStatus profilePhotoStatus;
        ProfilePhotoInfo profilePhotoInfo;
        Object newValue;
        MutableStateFlow mutableStateFlow;
        Bitmap modifiedBitmap;
        SaveImageResult modified2;
        SaveGalleryUiModel saveGalleryUiModel;
        MutableStateFlow mutableStateFlow2;
        Object value;
        Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume rethrows here, before loadingState changes, so this path needs no reset.
        ResultKt.throwOnFailure(obj);
        profilePhotoInfo = this.photoInfo;
        profilePhotoStatus = this.type;
        // Switch to the loading state
        mutableStateFlow = this.viewModel.loadingState;
        // Compare-and-set loop. It reads the current value and swaps in a new LoadingState(false)
        // only if no other writer changed the flow in between; otherwise it retries.
        while (true) {
            newValue = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(newValue, new LoadingState(false))) {
                break;
            }
        }

        // Try to save the bitmap as result state
        try {
            // Create color bitmap
            modifiedBitmap = ProfilePhotoViewModel.createColorBitmap(
                    this.viewModel, profilePhotoInfo);

            // Apply ratio from profile photo info to color bitmap
            modifiedBitmap = ProfilePhotoViewModel.applyRatio(
                    this.viewModel, modifiedBitmap, profilePhotoInfo.ratio);


            // Save image to gallery
            modified2 = BitmapUtils.saveImage(this.viewModel.bitmapUtils,
                    modifiedBitmap,
                    this.viewModel.context.getString(R.string.app_name),
                    null,
                    12);


            // Create new SaveGalleryUiModel with modified2 image
            saveGalleryUiModel = new SaveGalleryUiModel(
                    modified2,
                    profilePhotoInfo,
                    profilePhotoStatus);


            // REMOVE FROM SAVE RESULT SET
            final Set results = this.viewModel.models;
            // removeAll drops every element the predicate accepts. Because add runs afterwards,
            // the new model stays even if the predicate would match it.
            try {
                final ActionListener listener = new ActionListener(profilePhotoInfo, 21);
                CollectionsKt.removeAll(
                        results, listener);

                // MUTATE STATE
                results.add(saveGalleryUiModel);

                // SET RESULT STATE
                mutableStateFlow2 = this.viewModel.resultState;
                // Same compare-and-set loop as for loadingState, here publishing the new model as
                // the latest result.
                while (true) {
                    value = mutableStateFlow2.getValue();
                    if (mutableStateFlow2.compareAndSet(value, saveGalleryUiModel)) {
                        break;
                    }
                }

                // Log event in viewModel
                if (profilePhotoStatus == ProfilePhotoStatus.SAVE)
                    viewModel.logEvent(
                            "passport_maker");
            }
            catch (Exception exception0) {
                // Catches failures in the set update, the result publish or the event logging. The
                // image is already saved by then, so the gallery keeps it even if resultState was
                // not updated.
                Timber.Forest.e(exception0);
            }

        }
        catch (Exception exception1) {
            // Catches failures while building or saving the bitmap. In that case the models set
            // and resultState are left untouched.
            Timber.Forest.e(exception1);
        }

        // Reached after success and after any caught Exception; an Error thrown above skips this
        // reset. Each pass re-reads the flow until EmptyLoadingState is swapped in.
        Object previousState;
        do {
            mutableStateFlow = viewModel.loadingState;
            previousState = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(previousState, EmptyLoadingState.INSTANCE));
        // COMPLETE THE COROUTINE
        return Unit.INSTANCE;
    }
}
