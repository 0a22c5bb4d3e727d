/*
 * Holds the state of a stock photo picker: two state flows that start as empty lists, one typed
 * for collections and one for photos, plus the text of the latest request. Construction starts one
 * coroutine at once. loadCollection and search each record their argument in query, then start a
 * coroutine of their own. All the coroutines run on viewModelScope, which is cancelled when the
 * view model is cleared.
 */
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
import java.util.List;
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem;
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem;

public final class StockListViewModel extends PremiumViewModel {
   /**
    * Kept for the coroutine bodies; this class does not call it.
    */
   public final ServiceResolverDeps scope;
   /**
    * Observers see an empty list until something emits a new value.
    */
   public final MutableStateFlow<List<StockCollectionItem>> searchState;
   public final MutableStateFlow<List<StockPhotoItem>> filterState;
   /**
    * Starts as the empty string; each loadCollection or search call overwrites it.
    */
   public String query;

   public StockListViewModel(ServiceResolverDeps scope, BitmapUtils bitmapUtils, SubscriptionRepository repository, Context context, ApiCallChannel apiCallChannel) {
      super(bitmapUtils, repository, context, apiCallChannel);
      this.scope = scope;
      this.searchState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
      this.filterState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
      // Setting the flows and query before the launch below gives the coroutine initialised fields
      // to read.
      this.query = "";
      // Launch the background work on this view model's coroutine scope.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCollectionsLambda(this));
   }

   /** The id of the collection or the search text whose photos were loaded last. */
   public final String getCurrentQuery() {
      return this.query;
   }

   /** Loads the photos of one collection into filterState. */
   public final void loadCollection(String collectionId) {
      // Updated before the coroutine starts, so getCurrentQuery returns the new id at once, even
      // while the load is still running.
      this.query = collectionId;
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCollectionPhotosLambda(this, collectionId));
   }

   /** Searches the stock photos for the text into filterState. */
   public final void search(String query) {
      // Overwrites any collection id stored by loadCollection, since both methods share this
      // field.
      this.query = query;
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSearchPhotosLambda(this, query));
   }

   /**
    * Same effect as search: it only delegates.
    */
   public final void loadSearchPhotos(String query) {
      search(query);
   }
}
