package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;

import auth.ApiCallChannel;

import app.billing.BitmapUtils;

import ik.u_2;

import on.c2_2;
import on.p1_2;

import app.lanrevan.PremiumViewModel;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * View model for the graphic picker; uiState starts from u_2.a and a load starts once it is
 * created.
 */
public final class GraphicViewModel extends PremiumViewModel {
    public final c2_2 uiState = p1_2.c(u_2.a);

    public GraphicViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCallChannel) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
        // Starts loading at construction in the view model's scope, so the work ends when the view
        // model is cleared.
        ej.i_2.q0(e3.b_2.I(this), null, 0, new GraphicLoadResultCoroutine(this, null), 3);
    }
}
