/*
 * Reacts to each enhance UI state emitted by the view model by updating the enhance activity's
 * views and dialogs. create stores the emitted state in the state field of a new instance.
 * invokeSuspend reads it back and compares it by equality against the EnhanceStatus values in
 * turn. Loading and ready toggle the blocking overlay, and ready may also start the tutorial
 * overlay. Error states open error dialogs, saving states drive the loading dialog and saved
 * counters, and reset clears detected faces and reloads the image. IDLE, INITIAL and any unmatched
 * state change nothing.
 */
package app.enhance2;

import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import java.util.Iterator;

import app.binding.EnhanceActivityBinding;
import app.lanrevan.BaseToolActivity;
import app.lanrevan.CancelOrOkDialogButton;
import app.popup.AlertDialogFragment;
import app.util.IxveLioUtils;
import appcontext.AppContextHolder;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.enhance.FacesController;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnhanceStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnhanceImageActivity activity;
    /**
     * Carries the emitted state from create to invokeSuspend; only create assigns it.
     */
    public Object state;

    public EnhanceStateObserver(EnhanceImageActivity enhanceImageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = enhanceImageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnhanceStateObserver enhanceStateObserver = new EnhanceStateObserver(this.activity, continuation);
        enhanceStateObserver.state = obj;
        return enhanceStateObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((EnhanceStateObserver) create((EnhanceUiState) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EnhanceUiState enhanceUiState = (EnhanceUiState) this.state;
        // While loading, the block view is shown (0 is View.VISIBLE) and the retry button hidden
        // (8 is View.GONE).
        if (Intrinsics.areEqual(enhanceUiState, EnhanceStatus.LOADING)) {
            EnhanceActivityBinding enhanceActivityBinding = this.activity.binding;
            Intrinsics.checkNotNull(enhanceActivityBinding);
            View blockView = enhanceActivityBinding.blockView;
            Intrinsics.checkNotNullExpressionValue(blockView, "blockView");
            blockView.setVisibility(0);
            EnhanceActivityBinding enhanceActivityBinding2 = this.activity.binding;
            Intrinsics.checkNotNull(enhanceActivityBinding2);
            View btnRetry = enhanceActivityBinding2.btnRetry;
            Intrinsics.checkNotNullExpressionValue(btnRetry, "btnRetry");
            btnRetry.setVisibility(8);
        } else {
            if (Intrinsics.areEqual(enhanceUiState, EnhanceStatus.READY)) {
                EnhanceActivityBinding enhanceActivityBinding3 = this.activity.binding;
                Intrinsics.checkNotNull(enhanceActivityBinding3);
                View blockView2 = enhanceActivityBinding3.blockView;
                Intrinsics.checkNotNullExpressionValue(blockView2, "blockView");
                blockView2.setVisibility(8);
                EdgeToEdge.enable(this.activity);
                IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
                // The tutorial is offered when either the slider or the models tutorial has not
                // yet been recorded as shown; both prefs default to false, so a first run always
                // qualifies.
                if (!IxveLioUtils.getBooleanPref(AppContextHolder.getApplication(), "SHOWN_ENHANCE_SLIDER_TUTORIAL", false) || !IxveLioUtils.getBooleanPref(AppContextHolder.getApplication(), "SHOWN_ENHANCE_MODELS_TUTORIAL", false)) {
                    EnhanceActivityBinding enhanceActivityBinding4 = this.activity.binding;
                    Intrinsics.checkNotNull(enhanceActivityBinding4);
                    // The inflate listener has to be set before inflate is called, because it is
                    // what builds onboardingBinding and wires the tutorial clicks when inflation
                    // happens.
                    enhanceActivityBinding4.tutorialStub.setOnInflateListener(new TutorialInflateListener(this.activity));
                    // Inflating only while onboardingBinding is null keeps a later READY state
                    // from inflating the stub again, since a ViewStub cannot be inflated twice.
                    if (this.activity.onboardingBinding == null) {
                        EnhanceActivityBinding enhanceActivityBinding5 = this.activity.binding;
                        Intrinsics.checkNotNull(enhanceActivityBinding5);
                        enhanceActivityBinding5.tutorialStub.inflate();
                    }
                }
            } else if (Intrinsics.areEqual(enhanceUiState, EnhanceStatus.API_ERROR)) {
                // API_ERROR and SERVER_ERROR both lead to the same API error dialog.
                this.activity.showApiErrorDialog();
            } else if (Intrinsics.areEqual(enhanceUiState, EnhanceStatus.NETWORK_ERROR)) {
                this.activity.showInternetErrorDialog();
            } else if (!Intrinsics.areEqual(enhanceUiState, EnhanceStatus.IDLE) && !Intrinsics.areEqual(enhanceUiState, EnhanceStatus.INITIAL)) {
                if (Intrinsics.areEqual(enhanceUiState, EnhanceStatus.SAVING)) {
                    EnhanceImageActivity enhanceImageActivity = this.activity;
                    String string2 = enhanceImageActivity.getString(R.string.popup_loading_save_image);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    enhanceImageActivity.showLoadingIfStarted(string2);
                } else if (Intrinsics.areEqual(enhanceUiState, EnhanceStatus.SERVER_ERROR)) {
                    this.activity.showApiErrorDialog();
                } else if (Intrinsics.areEqual(enhanceUiState, EnhanceStatus.DISMISS_LOADING)) {
                    this.activity.dismissLoadingDialog();
                } else if (Intrinsics.areEqual(enhanceUiState, EnhanceStatus.SAVED)) {
                    // Sample images are left out of the general saved-image count, but the
                    // enhance-specific count below is incremented on every save, e.g. from 3 to 4.
                    if (!this.activity.isSampleImage) {
                        IxveLioUtils.saveSavedImageCount(IxveLioUtils.getSavedImageCount() + 1);
                    }
                    IxveLioApplication ixveLioApplication2 = IxveLioApplication.instance;
                    IxveLioUtils.putIntPref(AppContextHolder.getApplication(), IxveLioUtils.getIntPref(AppContextHolder.getApplication(), "SAVED_ENHANCE_IMAGE_COUNT") + 1, "SAVED_ENHANCE_IMAGE_COUNT");
                    this.activity.dismissLoadingDialog();
                    EnhanceImageActivity enhanceImageActivity2 = this.activity;
                    // The loading dialog is dismissed before the saved-image dialog shows the view
                    // model's save result.
                    BaseToolActivity.showSavedImageDialogDefaults(enhanceImageActivity2, enhanceImageActivity2.getToolViewModel().getSaveResult(), "", "", null, null, 56);
                } else if (Intrinsics.areEqual(enhanceUiState, EnhanceStatus.NO_FACES)) {
                    // Every face label is greyed to ink400 when no face was detected.
                    Iterator it = this.activity.faceLabels.iterator();
                    while (it.hasNext()) {
                        ((TextView) it.next()).setTextColor(ContextCompat.getColor(this.activity, R.color.ink400));
                    }
                    String string3 = this.activity.getString(R.string.popup_no_detected_faces_body);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    // The positive button handler is built from the activity with action 2; the
                    // dialog has no negative handler and no dismiss callback.
                    CancelOrOkDialogButton cancelOrOkDialogButton = new CancelOrOkDialogButton(this.activity, 2);
                    AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                    alertDialogFragment.title = "";
                    alertDialogFragment.message = string3;
                    alertDialogFragment.title = "";
                    alertDialogFragment.onNegativeClick = null;
                    alertDialogFragment.onPositiveClick = cancelOrOkDialogButton;
                    // Not cancelable, so the back key and outside touches do not close it; gravity
                    // 17 is Gravity.CENTER.
                    alertDialogFragment.setCancelable(false);
                    alertDialogFragment.onDismiss = null;
                    alertDialogFragment.gravity = 17;
                    alertDialogFragment.iconRes = null;
                    alertDialogFragment.show(this.activity.getSupportFragmentManager(), null);
                } else if (Intrinsics.areEqual(enhanceUiState, EnhanceStatus.RESET)) {
                    FacesController facesController = this.activity.faceController;
                    // If faceController has not been assigned yet, a reset throws
                    // UninitializedPropertyAccessException instead of reloading.
                    if (facesController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("faceController");
                        throw null;
                    }
                    // Clears the detected faces first, then asks the view model to load the image
                    // again.
                    facesController.clear();
                    this.activity.getToolViewModel().loadImage();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
