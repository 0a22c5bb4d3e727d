/*
 * Holds the passport preview's bitmaps and exposes the current preview through bitmapFlow, a
 * read-only view of bitmapState. baseBitmap is the unfiltered image and filteredBitmap the
 * filtered one; filterApplied and opacity decide how FilterApplyCoroutine composes them.
 * FilterApplyCoroutine reads opacity as a percentage, and it starts at 100. applyOpacity marks the
 * filter as applied, and applyFilter cancels the previous composing job before launching a new
 * one.
 */
package app.norvitra;

import android.content.Context;
import android.graphics.Bitmap;

import app.billing.BitmapUtils;

import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import androidx.lifecycle.ViewModelKt;

import java.util.Stack;

import kotlinx.coroutines.Job;

import kotlin.LazyKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class NorviTraEditorPreviewViewModel extends PremiumViewModel {
    public Bitmap baseBitmap;
    /**
     * Starts as null, so collectors see no preview until something is written.
     */
    public final MutableStateFlow bitmapState;
    public final StateFlow bitmapFlow;
    public boolean filterApplied;
    public Bitmap filteredBitmap;
    /**
     * Only applyFilter reads and writes this job. The coroutine that applyOpacity launches is not
     * stored.
     */
    public Job filterJob;
    public final StateFlow flowMaskMode;
    public int opacity = 100;
    public NorviTraRemovedImageData removedImageData;
    /**
     * Whether the auto light item is selected in the preview's adjust menu.
     */
    public boolean isEnableAutoLight;
    /**
     * The selected adjust item's value, cut to a whole number.
     */
    public int lightingStrength;
    /**
     * The backend that cuts the passport photo out (removeBackgroundStateCoroutine).
     */
    public final ApiCallChannel repository;

    public NorviTraEditorPreviewViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCallChannel) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
        this.repository = apiCallChannel;
        MutableStateFlow mutableStateFlowMutableStateFlow = StateFlowKt.MutableStateFlow(null);
        this.bitmapState = mutableStateFlowMutableStateFlow;
        this.bitmapFlow = FlowKt.asStateFlow(mutableStateFlowMutableStateFlow);
        Boolean bool = Boolean.FALSE;
        StateFlowKt.MutableStateFlow(bool);
        StateFlowKt.MutableStateFlow(bool);
        // The mask mode starts at LazyModes.Adjust and is exposed read-only through flowMaskMode.
        MutableStateFlow mutableStateFlowMutableStateFlow4 = StateFlowKt.MutableStateFlow(LazyModes.Adjust);
        this.flowMaskMode = FlowKt.asStateFlow(mutableStateFlowMutableStateFlow4);
        LazyKt.lazy(PreviewInitializer.INSTANCE);
        new Stack<>();
        new Stack<>();
    }

    public final void applyFilter() {
        Job job = this.filterJob;
        if (job != null) {
            // A null cause cancels with the default cancellation exception.
            job.cancel(null);
        }
        this.filterJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterApplyCoroutine(this, null));
    }

    /**
     * Only stores the value. The preview changes on the next applyFilter or applyOpacity.
     */
    public final void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public final void applyOpacity(int opacity) {
        this.filterApplied = true;
        this.opacity = opacity;
        // The filtered bitmap is produced first when it is not there yet
        if (this.filteredBitmap == null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, NorviTraRemoveBgCoroutineKt.norviTraRemoveBgCoroutine(this));
        } else {
            applyFilter();
        }
    }
}
