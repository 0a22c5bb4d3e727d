/*
 * Extends PremiumViewModel with observable error, loading and image state. Each mutable loading
 * flow has a read-only StateFlow view made in the constructor, so observers can collect isLoading
 * and loadingMessage without a writable handle. Errors go two ways: showError passes the resources
 * to the inherited emitEvent and then flags errorState, while reportError only flags errorState.
 */
package app.common;

import android.content.Context;

import app.billing.BitmapUtils;

import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.network.model.CustomResult;
import app.uistate.ErrorResources;
import kotlinx.coroutines.flow.StateFlow;

public final class SubscriptionViewModel extends PremiumViewModel {
    /**
     * Starts null; showError and reportError set it to true, and neither sets it back.
     */
    public final MutableStateFlow errorState = StateFlowKt.MutableStateFlow(null);
    public final StateFlow isLoading;
    public final MutableStateFlow isLoadingState;
    public final StateFlow loadingMessage;
    public final MutableStateFlow loadingMessageState;
    // The passport cut-out's steps (PassportPhotoProcessor, ImageUploadStep, PassportPhotoComposer) work on these.
    public final MutableStateFlow<kotlin.Pair<android.graphics.Bitmap, Boolean>> previewImage = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData> removedImageData = StateFlowKt.MutableStateFlow(null);
    public final BitmapUtils bitmapUtils;
    public final ApiCallChannel apiCallChannel;

    public SubscriptionViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel api) {
        super(bitmapUtils, subscriptionRepository, context, api);
        this.bitmapUtils = bitmapUtils;
        this.apiCallChannel = api;
        // The message starts null and loading starts false, and each read-only view reflects its
        // backing flow.
        MutableStateFlow messageFlow = StateFlowKt.MutableStateFlow(null);
        this.loadingMessageState = messageFlow;
        this.loadingMessage = FlowKt.asStateFlow(messageFlow);
        MutableStateFlow loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isLoadingState = loadingFlow;
        this.isLoading = FlowKt.asStateFlow(loadingFlow);
    }

    public final void showError(ErrorResources error) {
        emitEvent(error);
        errorState.setValue(true);
    }

    public final void reportError(CustomResult.Error error) {
        errorState.setValue(true);
    }

    /**
     * Writes false to isLoadingState, which the isLoading view mirrors.
     */
    public final void finishLoading() {
        isLoadingState.setValue(false);
    }
}
