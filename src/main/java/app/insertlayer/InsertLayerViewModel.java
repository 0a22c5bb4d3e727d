package app.insertlayer;

import android.content.Context;

import app.billing.BitmapUtils;
import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlinx.coroutines.flow.StateFlowKt;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.GraphicState;

public final class InsertLayerViewModel extends PremiumViewModel {

    /**
     * The three channels are built with identical arguments. With DROP_OLDEST overflow, a new
     * value displaces the oldest buffered one instead of making the sender wait.
     */
    public final MutableSharedFlow actionChannel = SharedFlowKt.MutableSharedFlow(
        0,
        1,
        BufferOverflow.DROP_OLDEST
    );
    public final MutableSharedFlow requestChannel = SharedFlowKt.MutableSharedFlow(
        0,
        1,
        BufferOverflow.DROP_OLDEST
    );
    public final MutableSharedFlow resultChannel = SharedFlowKt.MutableSharedFlow(
        0,
        1,
        BufferOverflow.DROP_OLDEST
    );
    public final MutableStateFlow searchQuery = StateFlowKt.MutableStateFlow("");
    /** Title of the stock page (a chosen collection's name); blank means the default title. */
    public final MutableStateFlow<String> stockTitle = StateFlowKt.MutableStateFlow("");
    /** Whether every item is unlocked; starts (and stays, until a purchase says so) false. */
    public final MutableStateFlow<Boolean> unlockAll = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Whether the pages may offer pro items as usable; starts false. */
    public final MutableStateFlow<Boolean> usePro = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Whether the stock page lists collections (no search text); set by the stock page. */
    public final MutableStateFlow<Boolean> isBrowsingCollection = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Events for the stock page; the sheet's back button sends GraphicState.Clear. */
    public final MutableSharedFlow<GraphicState> stockState = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /** Picks from the graphic, collection and stock tabs, sent on resultChannel. */
    public final ShapeEvents shapeEvents = new ShapeEvents(resultChannel);
    public final ShapeEvents shapeInsertion = shapeEvents;
    /** Images picked or shot on the gallery page (a Uri), sent on resultChannel like the other picks. */
    public final ShapeEvents imagePicked = shapeEvents;


    public InsertLayerViewModel(BitmapUtils bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCall) {
        super(bitmapHandler, subscriptionRepository, context, apiCall);
    }
}
