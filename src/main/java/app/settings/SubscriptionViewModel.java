/*
 * Adds nothing to PremiumViewModel. The constructor passes the bitmap utilities, subscription
 * repository, context and API call channel straight to it, so all behaviour comes from the parent.
 */
package app.settings;

import android.content.Context;

import app.lanrevan.PremiumViewModel;

import app.billing.BitmapUtils;

import auth.ApiCallChannel;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SubscriptionViewModel extends PremiumViewModel {
    public SubscriptionViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCallChannel) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
    }
}
