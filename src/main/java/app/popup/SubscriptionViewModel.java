/*
 * View model that extends app.lanrevan.PremiumViewModel, not the class of the same name in this
 * package, and adds no behaviour; its constructor only passes its four dependencies to that
 * parent.
 */
package app.popup;

import android.content.Context;

import auth.ApiCallChannel;

import app.billing.BitmapUtils;

import app.lanrevan.PremiumViewModel;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SubscriptionViewModel extends PremiumViewModel {
    public SubscriptionViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCallChannel) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
    }
}
