// Stand-in for the Play Billing client (com.android.billingclient:billing 7.1.1): the real client
// talks to the Play Store app, which is not there. Only the members the app calls, under the real names.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
