package app.passport;

import android.content.Context;

import app.billing.BitmapUtils;

import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class NorviTraViewModel extends PremiumViewModel {

    /**
     * Starts with PRO selected and no plan or template; the plan is filled in later by the loader
     * launched in the constructor.
     */
    public final on.c2_2 uiState2 = on.p1_2.c(new PassportUiState(PlanTier.PRO, null, null));

    public NorviTraViewModel(BitmapUtils bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiConsumer) {
        super(bitmapHandler, subscriptionRepository, context, apiConsumer);
        // Runs in this ViewModel's scope, so loading stops when the ViewModel is cleared.
        ej.i_2.q0(e3.b_2.I(this), null, 0, new LoadSaveOptionPlan(subscriptionRepository, this, null), 3);
    }
}
