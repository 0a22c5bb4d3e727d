/*
 * A suspending wrapper that fetches SKU details for the given params from the repository's billing
 * client.
 */
package app.billing

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails
import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun SubscriptionRepository.querySkuDetails(
    skuWithType: SkuDetailsParams,
): SkuDetailsResult? {
    // The result is null when no client is set.
    return billingClient?.querySkuDetails(skuWithType)
}
