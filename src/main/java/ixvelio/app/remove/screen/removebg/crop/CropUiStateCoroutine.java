/*
 * Collector body for CropUiModel states on the crop screen, run for each state passed to invoke.
 * It sends the ratios to the ratio controller. It shows or hides the host's loading dialog by
 * launching ShowMessageCoroutine or CropActivityCoroutine on the view lifecycle scope. Once both
 * cropped bitmaps are present, it hands them to the shared background-removal view model and
 * leaves the screen. It never suspends, so each state is handled in full within one call.
 */
package ixvelio.app.remove.screen.removebg.crop;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.uistate.ProgressLoadingState;
import app.removal.jobs.RemoveBackgroundViewModel;

public final class CropUiStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the state passed to create, and invokeSuspend reads it back, so create must run first,
     * as invoke does.
     */
    public Object uiState;

    public final CropImageFragment fragment;
    public final CoroutineScope scope;

    public CropUiStateCoroutine(CropImageFragment cropImageFragment, CoroutineScope coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.fragment = cropImageFragment;
        this.scope = coroutineScope;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CropUiStateCoroutine cropUiStateCoroutine = new CropUiStateCoroutine(this.fragment, this.scope, continuation);
        cropUiStateCoroutine.uiState = value;
        return cropUiStateCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CropUiStateCoroutine) create((CropUiModel) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CropUiModel cropUiModel = (CropUiModel) this.uiState;
        CropImageFragment cropImageFragment = this.fragment;
        int stateCode = CropImageFragment.INITIAL_STATE_CODE;
        // The ratios are sent on every state, including states where they have not changed.
        cropImageFragment.getRatioController().setRatios(cropUiModel.ratios);
        Unit unit = Unit.INSTANCE;
        ProgressLoadingState progressLoading = cropUiModel.progressLoading;
        if (progressLoading != null) {
            Integer num = new Integer(progressLoading.messageRes);
            // A messageRes of 0 means no message. It becomes null, and ShowMessageCoroutine then
            // shows the dialog with an empty title.
            if (!Boolean.valueOf(num.intValue() != 0).booleanValue()) {
                num = null;
            }
            CropImageFragment ownerFragment = this.fragment;
            LifecycleOwner viewLifecycleOwner = ownerFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            // launchWhenCreated runs the block once the view lifecycle is at least CREATED and
            // cancels it when that lifecycle is destroyed, so the dialog call never outlives the
            // view.
            LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenCreated(new ShowMessageCoroutine(num, ownerFragment, null));
            unit = unit;
        } else {
            unit = null;
        }
        // Without a loading state, any loading dialog is dismissed.
        if (unit == null) {
            LifecycleOwner fallbackOwner = this.fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(fallbackOwner, "getViewLifecycleOwner(...)");
            LifecycleOwnerKt.getLifecycleScope(fallbackOwner).launchWhenCreated(new CropActivityCoroutine(this.fragment, null));
        }
        // Both bitmaps must be set. A model with only one of them neither starts removal nor
        // leaves the screen.
        if (cropUiModel.croppedBitmap != null && cropUiModel.croppedMaskBitmap != null) {
            CropImageFragment targetFragment = this.fragment;
            RemoveBackgroundViewModel removeBackgroundViewModel = targetFragment.getSharedViewModel();
            Bitmap croppedBitmap = cropUiModel.croppedBitmap;
            String croppedPath = cropUiModel.croppedBitmapPath;
            // Null paths are passed on as empty strings, and the crop rect is passed as is, null
            // included.
            if (croppedPath == null) {
                croppedPath = "";
            }
            Bitmap maskBitmap = cropUiModel.croppedMaskBitmap;
            String maskPath = cropUiModel.croppedMaskBitmapPath;
            // Not rotated; reload asks the backend for the cut-out again.
            removeBackgroundViewModel.startRemoval(croppedBitmap, croppedPath, maskBitmap, maskPath == null ? "" : maskPath, cropUiModel.cropRect, false, true);
            // The crop screen closes right after handing off, and the removal goes on in the
            // shared view model.
            NavHostFragment.findNavController(targetFragment).popBackStack();
        }
        return Unit.INSTANCE;
    }
}
