/*
 * Queries subscription product details for each remote-config template marked isSubscription. A
 * null productId is sent as an empty string.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import ixvelio.app.remove.repository.SubscriptionRepository

class QuerySubscriptionPlans(private val repository: SubscriptionRepository) {
    suspend fun run(): ProductDetailsResult? {
        val ids = (RemoteConfigManager.getTemplates() ?: emptyList())
            .filter { it.isSubscription }
            .map { it.productId ?: "" }
        return repository.queryProductDetails("subs", ArrayList(ids))
    }
}
