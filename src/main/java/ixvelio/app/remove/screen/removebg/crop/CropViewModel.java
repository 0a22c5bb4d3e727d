/*
 * View model for the crop screen. It owns the CropUiModel state flow and a flow of crop result
 * URIs, and both start empty. The constructor seeds the state with the fixed list of aspect ratios
 * the picker shows.
 */
package ixvelio.app.remove.screen.removebg.crop;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.net.Uri;

import auth.ApiCallChannel;

import app.lanrevan.PremiumViewModel;

import app.billing.BitmapUtils;
import app.billing.ImageProcessor;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class CropViewModel extends PremiumViewModel {

    public final ImageProcessor imageProcessor;

    public final MutableStateFlow<CropUiModel> uiState;

    public final MutableStateFlow<Uri> cropResult;

    public String maskPath;

    public String bitmapPath;

    public CropViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel channel, ImageProcessor imageProcessor) {
        super(bitmapUtils, subscriptionRepository, context, channel);
        this.imageProcessor = imageProcessor;
        // Starts with no ratios and every other field null, so a collector first sees a state with
        // no bitmaps and no loading dialog.
        this.uiState = StateFlowKt.MutableStateFlow(new CropUiModel(EmptyList.INSTANCE, null, null, null, null, null, null));
        // Holds null until a crop result is written.
        this.cropResult = StateFlowKt.MutableStateFlow(null);
        // List order is the order shown in the picker; the two Ratio objects come first,
        // then the fixed ratios.
        Ratio[] ratioOptions = {Ratio.Free.INSTANCE, Ratio.Original.INSTANCE, new FixedRatio(1, 1), new FixedRatio(2, 3), new FixedRatio(3, 4), new FixedRatio(16, 9), new FixedRatio(3, 2), new FixedRatio(4, 3)};
        MutableStateFlow mutableStateFlow = this.uiState;
        // Publish the selectable crop ratios into the UI state.
        Object value;
        // Compare-and-set loop: if another writer changes the state between the read and the
        // write, the loop reads again and retries, so a concurrent update is not overwritten. Mask
        // 126 keeps every field except ratios from the current value.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, CropUiModel.copy((CropUiModel) value, CollectionsKt.listOf(ratioOptions), null, null, null, null, null, null, 126)));
    }
}
