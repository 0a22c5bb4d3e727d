package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock;

import android.content.Context;

import viewmodel.EditorViewModel2;

import app.billing.BitmapUtils;

import scope.SnapScope;

import auth.ApiCallChannel;

import ik.u_2;

import on.c2_2;
import on.p1_2;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Holds search and filter state for the stock list and starts loading collections once
 * constructed.
 */
public final class StockListViewModel extends EditorViewModel2 {
   public final SnapScope scope;
   public final c2_2 searchState;
   public final c2_2 filterState;
   public String query;

   public StockListViewModel(SnapScope scope, BitmapUtils bitmapUtils, SubscriptionRepository repository, Context context, ApiCallChannel apiCallChannel) {
      super(bitmapUtils, repository, context, apiCallChannel);
      this.scope = scope;
      // Search and filter state start from the same initial value.
      this.searchState = p1_2.c(u_2.a);
      this.filterState = p1_2.c(u_2.a);
      // An empty query stands for no search entered yet.
      this.query = "";
      // Launch the background work on this view model's coroutine scope.
      ej.i_2.q0(e3.b_2.I(this), null, 0, new LoadCollectionsLambda(this, null), 3);
   }
}
