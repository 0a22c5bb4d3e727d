/*
 * Holds graphic categories for the graphic insert screen in a state flow that starts as an empty
 * list. Construction immediately launches a GraphicLoadResultCoroutine on the view-model scope,
 * given this view model. It passes its dependencies up to PremiumViewModel and also keeps the API
 * channel itself.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;

import auth.ApiCallChannel;

import app.billing.BitmapUtils;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import java.util.List;
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory;
import kotlinx.coroutines.flow.StateFlowKt;

import app.lanrevan.PremiumViewModel;

import ixvelio.app.remove.repository.SubscriptionRepository;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class GraphicViewModel extends PremiumViewModel {
    /**
     * The flow is untyped and read through getGraphics' unchecked cast, so anything emitted must
     * be a list of ImageGraphicCategory or readers fail with ClassCastException.
     */
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final ApiCallChannel apiCall;

    /** The loaded graphic categories (uiState, typed). */
    @SuppressWarnings("unchecked")
    public final StateFlow<List<ImageGraphicCategory>> getGraphics() {
        return (StateFlow<List<ImageGraphicCategory>>) (StateFlow) uiState;
    }

    public GraphicViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCallChannel) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
        this.apiCall = apiCallChannel;
        // Launching on viewModelScope ties the load to this view model, so it is cancelled when
        // the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GraphicLoadResultCoroutine(this));
    }
}
