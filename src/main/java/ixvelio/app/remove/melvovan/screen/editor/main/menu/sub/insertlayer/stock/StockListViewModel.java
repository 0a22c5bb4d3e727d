package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock;

import android.content.Context;

import app.lanrevan.PremiumViewModel;

import app.billing.BitmapUtils;

import app.melvovan.ServiceResolverDeps;

import auth.ApiCallChannel;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Holds search and filter state for the stock list and starts loading collections once
 * constructed.
 */
public final class StockListViewModel extends PremiumViewModel {
   public final ServiceResolverDeps scope;
   public final MutableStateFlow searchState;
   public final MutableStateFlow filterState;
   public String query;

   public StockListViewModel(ServiceResolverDeps scope, BitmapUtils bitmapUtils, SubscriptionRepository repository, Context context, ApiCallChannel apiCallChannel) {
      super(bitmapUtils, repository, context, apiCallChannel);
      this.scope = scope;
      // Search and filter state start from the same initial value.
      this.searchState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
      this.filterState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
      // An empty query stands for no search entered yet.
      this.query = "";
      // Launch the background work on this view model's coroutine scope.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCollectionsLambda(this));
   }
}
