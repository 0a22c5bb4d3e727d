/*
 * Holds the sky wizard screen state as a SkyWizardUiModel in a MutableStateFlow, along with a busy
 * flag and undo and redo stacks, and starts four coroutines on the view-model scope as soon as it
 * is built. State updates use compare-and-set loops on a copy of the current model, so an update
 * that races another is retried instead of lost. composeAlphaBitmap fades a background to a chosen
 * intensity and erases it wherever a mask bitmap has alpha.
 */
package ixvelio.app.remove.screen.skywizard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import app.lanrevan.PremiumViewModel;
import app.billing.BitmapUtils;
import app.uistate.ProgressLoadingState;
import auth.ApiCallChannel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import ixvelio.app.remove.repository.SubscriptionRepository;

import java.util.Stack;

public final class SkyWizardViewModel extends PremiumViewModel {
    public final MutableStateFlow uiState;
    public final MutableStateFlow busy;
    public final Stack undoStack;
    public final Stack redoStack;
    public final Context app;
    public final ApiCallChannel apiChannel;

    public SkyWizardViewModel(final BitmapUtils bitmapUtils, final SubscriptionRepository subscriptionRepository, final Context context, final ApiCallChannel apiCallChannel) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
        this.app = context;
        this.apiChannel = apiCallChannel;
        // The starting model has 100 and 50 for its two float fields, false for both flags, and
        // null or 0 for the rest.
        this.uiState = StateFlowKt.MutableStateFlow(new SkyWizardUiModel(null, null, null, 0, null, 100.0f, 50.0f, null, null, null, false, false, null));
        this.busy = StateFlowKt.MutableStateFlow(false);
        this.undoStack = new Stack();
        this.redoStack = new Stack();
        // All four coroutines start here, so each runs once per view model and is cancelled with
        // its scope. Launch order does not fix the order in which they finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyMaskBitmapCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SkyWizardDetectCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBackgroundCategoriesCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SkyWizardObserveCoroutine(this, null));
    }

    /**
     * Reads the current model and retries until compareAndSet succeeds against that same value.
     * copy gets mask 7935, the same mask updateProgress uses.
     */
    public static final void resetState(final SkyWizardViewModel skyWizardViewModel) {
        MutableStateFlow state = skyWizardViewModel.uiState;
        SkyWizardUiModel model, skyWizardUiModel;
        do {
            model = (SkyWizardUiModel) state.getValue();
            skyWizardUiModel = model;
        } while (!state.compareAndSet(model, SkyWizardUiModel.copy(skyWizardUiModel, null, null, null, 0, null, 0.0f, 0.0f, null, null, null, false, false, null, 7935)));
    }
    /**
     * Wraps the progress in a ProgressLoadingState, with null treated as 0, and stores it through
     * the same retry loop.
     */
    public final void updateProgress(final Integer n) {
        MutableStateFlow g = this.uiState;
        SkyWizardUiModel model;
        do {
            model = (SkyWizardUiModel)g.getValue();
        } while (!g.compareAndSet(model, SkyWizardUiModel.copy(model, null, null, null, 0, null, 0.0f, 0.0f, null, new ProgressLoadingState(n != null ? n : 0), null, false, false, null, 7935)));

    }

    /**
     * Launches SaveSkyWizardImageCoroutine on the view-model scope and returns at once.
     * SkyWizardCallback calls this after an OK activity result.
     */
    public final void startRefresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSkyWizardImageCoroutine(this, null));
    }

    /**
     * The background is first fitted to n by n2. For example, intensity 50 gives alpha
     * (int)(0.5*255)=127, and intensity 100 gives 255.
     */
    public static final Bitmap composeAlphaBitmap(final SkyWizardViewModel skyWizardViewModel, final Bitmap bitmap, final Bitmap bitmap2, final float intensity, final int n, final int n2) {
        BitmapUtils bitmapUtils = skyWizardViewModel.getBitmapHandler();
        bitmapUtils.getClass();
        Bitmap fitBitmap = BitmapUtils.fitBitmap(bitmap, n, n2);
        // All drawing goes into this new ARGB_8888 bitmap of n by n2, which is returned.
        final Bitmap bitmap3 = Bitmap.createBitmap(n, n2, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap3, "createBitmap(...)");
        // 1 is Paint.ANTI_ALIAS_FLAG.
        final Paint paint = new Paint(1);
        paint.setAlpha((int)(intensity / 100.0f * 255));
        final Canvas canvas = new Canvas(bitmap3);
        canvas.drawBitmap(fitBitmap, 0.0f, 0.0f, paint);
        paint.setAlpha(255);
        // DST_OUT with full alpha removes the drawn background wherever the mask is opaque. The
        // mask is stretched to cover the whole n by n2 area.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        int i = n;
        int i2 = n2;
        canvas.drawBitmap(bitmap2, null, new RectF(0.0f, 0.0f, (float)i, (float)i2), paint);
        return bitmap3;
    }

}
