/*
 * View model for the effect picker that keeps the screen state in a MutableStateFlow. It changes
 * that state only through compareAndSet retry loops, so an update made in between is re-read
 * rather than overwritten. Picking an effect either raises the premium prompt, or stores the
 * effect in the shared ImageStorage request, updates the state and logs an analytics event.
 * Dismissing the tutorial and choosing a category each change one field.
 */
package ixvelio.app.remove.screen.anime.effects;

import kotlinx.coroutines.flow.StateFlowKt;
import android.content.Context;
import android.os.Bundle;

import app.lanrevan.PremiumViewModel;

import app.util.IxveLioUtils;

import auth.ApiCallChannel;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;

import app.billing.ImageStorage;
import app.billing.BitmapUtils;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.repository.SubscriptionRepository;

import com.google.firebase.Firebase;

import appcontext.AppContextHolder;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.AnalyticsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import effects.AnimeEffectRequest;

public final class EffectSelectionViewModel extends PremiumViewModel {
    public final ImageStorage selectionHolder;
    public final MutableStateFlow uiState;

    public EffectSelectionViewModel(BitmapUtils bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCall, ImageStorage selectionHolder) {
        super(bitmapHandler, subscriptionRepository, context, apiCall);
        this.selectionHolder = selectionHolder;
        // Starts with an empty category list, nothing selected and every flag false.
        this.uiState = StateFlowKt.MutableStateFlow(new EffectSelectionUiModel(EmptyList.INSTANCE, null, null, false, false, false, false, false, false));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CounterStateLambda(this));
    }

    public final void selectEffect(Effect effect) {
        Intrinsics.checkNotNullParameter(effect, "effect");
        boolean premium = effect.isPremium();
        MutableStateFlow uiState = this.uiState;
        // A premium effect, when blockUntilDone returns false, only raises the prompt. Mask 383
        // keeps every field but bit 7, so showPremium becomes true and the effect is neither
        // stored nor logged.
        if(premium && !IxveLioUtils.blockUntilDone()) {
            Object value;
            // Retry until the state swap succeeds.
            while(!uiState.compareAndSet(value = uiState.getValue(),
                    EffectSelectionUiModel.copy$default((EffectSelectionUiModel) value, null, null, null, false, false, false, false, true, false, 383))) {}
            return;
        }
        ImageStorage selectionHolder = this.selectionHolder;
        // The existing nResult is carried into the new request, so only the effect changes; the
        // request object is replaced, not mutated.
        String nResult = selectionHolder.effectRequest.nResult;
        Intrinsics.checkNotNullParameter(nResult, "nResult");
        selectionHolder.effectRequest = new AnimeEffectRequest(effect, nResult);
        // The picker shows only while no photo has been picked yet.
        boolean showImagePicker = !((EffectSelectionUiModel) uiState.getValue()).isPhotoPicked;
        boolean photoPicked = ((EffectSelectionUiModel) uiState.getValue()).isPhotoPicked;
        Object value;
        // Mask 467 clears bits 2, 3 and 5, so selectedEffect, showImagePicker and showRenderType
        // take the passed values, with showRenderType set to the photo-picked flag. isLoading and
        // showPremium stay as they were because bits 4 and 7 are set.
        while(!uiState.compareAndSet(value = uiState.getValue(),
                EffectSelectionUiModel.copy$default((EffectSelectionUiModel) value, null, null, effect, showImagePicker, false, photoPicked, false, false, false, 467))) {}
        String styleId = effect.getStyleId();
        String styleIdValue = styleId == null ? "" : styleId;
        Bundle bundle = BundleKt.bundleOf(new Pair("style_id", styleIdValue));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ANIME_STYLE_PICKER_SELECT_STYLE", bundle);
    }

    /**
     * Stores the tutorial-shown preference first. Mask 255 then leaves only bit 8 clear, which
     * sets showGuideline to false.
     */
    public final void dismissTutorial() {
        IxveLioApplication application = IxveLioApplication.instance;
        IxveLioUtils.putBooleanPref(AppContextHolder.getContext(), "SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", true);
        MutableStateFlow uiState;
        Object value;
        do {
            uiState = this.uiState;
        } while(!uiState.compareAndSet(value = uiState.getValue(),
                EffectSelectionUiModel.copy$default((EffectSelectionUiModel) value, null, null, null, false, false, false, false, false, false, 255)));
    }

    /**
     * Mask 509 clears only bit 1, so the category is replaced and everything else, including the
     * selected effect, is kept.
     */
    public final void selectCategory(EffectCategory category) {
        Intrinsics.checkNotNullParameter(category, "category");
        MutableStateFlow uiState;
        Object value;
        do {
            uiState = this.uiState;
        } while(!uiState.compareAndSet(value = uiState.getValue(),
                EffectSelectionUiModel.copy$default((EffectSelectionUiModel) value, null, category, null, false, false, false, false, false, false, 509)));
    }
}
