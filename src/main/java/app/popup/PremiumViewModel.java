/*
 * View model that adds nothing to app.common.BaseViewModel; its constructor only forwards the
 * bitmap utilities, subscription repository, context and API call channel to that base class.
 */
package app.popup;

import android.content.Context;

import auth.ApiCallChannel;

import app.billing.BitmapUtils;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class PremiumViewModel extends app.common.BaseViewModel {
    public PremiumViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCallChannel) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
    }
}
