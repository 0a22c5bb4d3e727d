/*
 * Fetches the purchases of one product type from the billing client.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun SubscriptionRepository.queryPurchases(productType: String): List<Purchase>? {
   return billingClient?.queryPurchasesAsync(
       QueryPurchasesParams.newBuilder().setProductType(productType).build()
   )?.takeIf { 
        // The result is null, not an empty list, when there is no client or when the response code
        // is anything other than OK.
        it.billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }
        ?.purchasesList
}
