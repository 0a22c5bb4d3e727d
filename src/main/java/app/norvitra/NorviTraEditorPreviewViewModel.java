package app.norvitra;

import android.content.Context;
import android.graphics.Bitmap;

import app.billing.BitmapUtils;

import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import androidx.lifecycle.ViewModelKt;

import java.util.Stack;

import jobs.Cancellable;
import jobs.TaskHandle;

import lazy.LazyFactory;

import kotlinx.coroutines.flow.MutableStateFlow;
import state.StateFlowReader;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Keeps the base and filtered bitmaps and exposes the one to show through bitmapState and
 * bitmapFlow.
 */
public final class NorviTraEditorPreviewViewModel extends PremiumViewModel {
    public Bitmap baseBitmap;
    public final MutableStateFlow bitmapState;
    public final StateFlowReader bitmapFlow;
    public boolean filterApplied;
    public Bitmap filteredBitmap;
    public TaskHandle filterJob;
    public final StateFlowReader flowMaskMode;
    /**
     * Filter opacity in percent; the default of 100 draws the filtered bitmap fully opaque.
     */
    public int opacity = 100;
    public NorviTraRemovedImageData removedImageData;

    public NorviTraEditorPreviewViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCallChannel) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
        MutableStateFlow mutableStateFlowMutableStateFlow = StateFlowKt.MutableStateFlow(null);
        this.bitmapState = mutableStateFlowMutableStateFlow;
        this.bitmapFlow = new StateFlowReader(mutableStateFlowMutableStateFlow);
        Boolean bool = Boolean.FALSE;
        StateFlowKt.MutableStateFlow(bool);
        StateFlowKt.MutableStateFlow(bool);
        MutableStateFlow mutableStateFlowMutableStateFlow4 = StateFlowKt.MutableStateFlow(LazyModes.Adjust);
        this.flowMaskMode = new StateFlowReader(mutableStateFlowMutableStateFlow4);
        LazyFactory.create(PreviewInitializer.INSTANCE);
        new Stack<>();
        new Stack<>();
    }

    public final void applyFilter() {
        // Only the latest run is kept in filterJob; an earlier one is cancelled before the next is
        // launched.
        Cancellable job = this.filterJob;
        if (job != null) {
            job.cancel(null);
        }
        this.filterJob = BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new FilterApplyCoroutine(this, null), 3, null);
    }

    public final void applyOpacity(int opacity) {
        // Any opacity change marks the filter as applied, so the next run blends instead of
        // showing the base bitmap.
        this.filterApplied = true;
        this.opacity = opacity;
        // The filtered bitmap is produced first when it is not there yet
        if (this.filteredBitmap == null) {
            BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new NorviTraRemoveBgCoroutine(this, null), 3, null);
        } else {
            applyFilter();
        }
    }
}
