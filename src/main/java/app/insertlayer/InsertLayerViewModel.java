package app.insertlayer;

import android.content.Context;

import app.billing.BitmapUtils;
import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import nn.a_2;

import on.c2_2;
import on.o1_2;
import on.p1_2;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class InsertLayerViewModel extends PremiumViewModel {

    /**
     * The three channels are built with identical arguments. With DROP_OLDEST overflow, a new
     * value displaces the oldest buffered one instead of making the sender wait.
     */
    public final o1_2 actionChannel = p1_2.b(
        0,
        1,
        a_2.DROP_OLDEST, 1
    );
    public final o1_2 requestChannel = p1_2.b(
        0,
        1,
        a_2.DROP_OLDEST, 1
    );
    public final o1_2 resultChannel = p1_2.b(
        0,
        1,
        a_2.DROP_OLDEST, 1
    );
    public final c2_2 searchQuery = p1_2.c("");


    public InsertLayerViewModel(BitmapUtils bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCall) {
        super(bitmapHandler, subscriptionRepository, context, apiCall);
    }
}
