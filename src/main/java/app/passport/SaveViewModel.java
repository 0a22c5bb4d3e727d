package app.passport;

import android.content.Context;

import app.billing.BitmapUtils;

import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import ixvelio.app.remove.repository.SubscriptionRepository;

import util.AppUtils;

public final class SaveViewModel extends PremiumViewModel {
    /**
     * Begins with no saved images, the message hidden and "JPEG" as the extension; the pro flag is
     * read once when the ViewModel is created.
     */
    public final on.c2_2 uiState3 = on.p1_2.c(new SaveUiState(AppUtils.blockUntilDone(), null, null, null, null, null, false, null, null, "JPEG", null));

    public SaveViewModel(BitmapUtils bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiConsumer) {
        super(bitmapHandler, subscriptionRepository, context, apiConsumer);
        // Launched in the ViewModel's scope, so the delayed toggle is cancelled when the ViewModel
        // is cleared.
        ej.i_2.q0(e3.b_2.I(this), null, 0, new DelayedStateToggle(this, null), 3);
    }
}
